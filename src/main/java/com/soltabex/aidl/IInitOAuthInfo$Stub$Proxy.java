package com.soltabex.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class IInitOAuthInfo$Stub$Proxy
  implements IInitOAuthInfo
{
  private IBinder mRemote;
  
  IInitOAuthInfo$Stub$Proxy(IBinder remote)
  {
    this.mRemote = remote;
  }
  
  public IBinder asBinder()
  {
    return this.mRemote;
  }
  
  public String getInterfaceDescriptor()
  {
    return "com.soltabex.aidl.IInitOAuthInfo";
  }
  
  public IWeiboData init(int type)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.soltabex.aidl.IInitOAuthInfo");
      data.writeInt(type);
      this.mRemote.transact(1, data, reply, 0);
      reply.readException();
      IWeiboData weiboData = IWeiboData$Stub.asInterface(reply.readStrongBinder());
      return weiboData;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
