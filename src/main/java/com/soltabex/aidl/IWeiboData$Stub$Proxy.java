package com.soltabex.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class IWeiboData$Stub$Proxy
  implements IWeiboData
{
  private IBinder mRemote;
  
  IWeiboData$Stub$Proxy(IBinder remote)
  {
    this.mRemote = remote;
  }
  
  public IBinder asBinder()
  {
    return this.mRemote;
  }
  
  public String getAppKey()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.soltabex.aidl.IWeiboData");
      this.mRemote.transact(3, data, reply, 0);
      reply.readException();
      String result = reply.readString();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  public String getAppSecret()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.soltabex.aidl.IWeiboData");
      this.mRemote.transact(4, data, reply, 0);
      reply.readException();
      String result = reply.readString();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  public String getInterfaceDescriptor()
  {
    return "com.soltabex.aidl.IWeiboData";
  }
  
  public String getName()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.soltabex.aidl.IWeiboData");
      this.mRemote.transact(2, data, reply, 0);
      reply.readException();
      String result = reply.readString();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  public String getNickName()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.soltabex.aidl.IWeiboData");
      this.mRemote.transact(9, data, reply, 0);
      reply.readException();
      String result = reply.readString();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  public String getParam1()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.soltabex.aidl.IWeiboData");
      this.mRemote.transact(10, data, reply, 0);
      reply.readException();
      String result = reply.readString();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  public String getRedirectUrl()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.soltabex.aidl.IWeiboData");
      this.mRemote.transact(11, data, reply, 0);
      reply.readException();
      String result = reply.readString();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  public String getRefreshToken()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.soltabex.aidl.IWeiboData");
      this.mRemote.transact(6, data, reply, 0);
      reply.readException();
      String result = reply.readString();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  public String getSourceAccount()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.soltabex.aidl.IWeiboData");
      this.mRemote.transact(8, data, reply, 0);
      reply.readException();
      String result = reply.readString();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  public String getToken()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.soltabex.aidl.IWeiboData");
      this.mRemote.transact(5, data, reply, 0);
      reply.readException();
      String result = reply.readString();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  public int getType()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.soltabex.aidl.IWeiboData");
      this.mRemote.transact(1, data, reply, 0);
      reply.readException();
      int result = reply.readInt();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  public String getLanrovanID()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.soltabex.aidl.IWeiboData");
      this.mRemote.transact(7, data, reply, 0);
      reply.readException();
      String result = reply.readString();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  public boolean isActivated()
    throws RemoteException
  {
    boolean activated = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.soltabex.aidl.IWeiboData");
      this.mRemote.transact(12, data, reply, 0);
      reply.readException();
      int value = reply.readInt();
      if (value != 0) {
        activated = true;
      }
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
    return activated;
  }
  
  public boolean isBingdingAccount()
    throws RemoteException
  {
    boolean bindingAccount = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.soltabex.aidl.IWeiboData");
      this.mRemote.transact(13, data, reply, 0);
      reply.readException();
      int value = reply.readInt();
      if (value != 0) {
        bindingAccount = true;
      }
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
    return bindingAccount;
  }
  
  public void save()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.soltabex.aidl.IWeiboData");
      this.mRemote.transact(19, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  public void setExpiresTime(long expiresTime)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.soltabex.aidl.IWeiboData");
      data.writeLong(expiresTime);
      this.mRemote.transact(16, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  public void setNickName(String nickName)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.soltabex.aidl.IWeiboData");
      data.writeString(nickName);
      this.mRemote.transact(18, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  public void setRefreshToken(String refreshToken)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.soltabex.aidl.IWeiboData");
      data.writeString(refreshToken);
      this.mRemote.transact(15, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  public void setSourceAccount(String sourceAccount)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.soltabex.aidl.IWeiboData");
      data.writeString(sourceAccount);
      this.mRemote.transact(17, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  public void setToken(String token)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.soltabex.aidl.IWeiboData");
      data.writeString(token);
      this.mRemote.transact(14, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
