/*
 * Binder contract through which a client asks another component, possibly in another process, for
 * an IWeiboData object chosen by an int type. Stub is subclassed on the serving side and unpacks
 * transaction 1 in onTransact. Proxy wraps a remote IBinder on the client side and packs the same
 * call. asInterface chooses between the local object and a new Proxy, and the returned IWeiboData
 * travels back as a binder handle.
 */
package com.soltabex.aidl;

import android.os.IInterface;
import android.os.RemoteException;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

public interface IInitOAuthInfo
  extends IInterface
{
  public abstract IWeiboData init(int type)
    throws RemoteException;
public static abstract class Stub
  extends Binder
  implements IInitOAuthInfo
{
  /**
   * The literal descriptor is repeated throughout instead of this constant, so every copy, and the
   * one used by the peer, must stay identical or enforceInterface rejects the call.
   */
  private static final String DESCRIPTOR = "com.soltabex.aidl.IInitOAuthInfo";
  /**
   * Must equal the code Proxy.init passes to transact.
   */
  static final int TRANSACTION_init = 1;
  
  public Stub()
  {
    attachInterface(this, "com.soltabex.aidl.IInitOAuthInfo");
  }
  
  public static IInitOAuthInfo asInterface(IBinder binder)
  {
    if (binder == null) {
      return null;
    }
    // When the binder lives in this process, queryLocalInterface returns the Stub itself and calls
    // skip parceling; otherwise a Proxy is built around the binder.
    IInterface localInterface = binder.queryLocalInterface("com.soltabex.aidl.IInitOAuthInfo");
    if ((localInterface != null) && ((localInterface instanceof IInitOAuthInfo))) {
      return (IInitOAuthInfo)localInterface;
    }
    return new Proxy(binder);
  }
  
  public IBinder asBinder()
  {
    return this;
  }
  
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    boolean handled;
    switch (code)
    {
    case TRANSACTION_init:
      data.enforceInterface("com.soltabex.aidl.IInitOAuthInfo");
      // Reads the type int from the same position Proxy.init writes it, right after the interface
      // token.
      IWeiboData weiboData = init(data.readInt());
      reply.writeNoException();
      IBinder binder;
      // A null result is sent as a null binder, which IWeiboData.Stub.asInterface on the client
      // turns back into null.
      if (weiboData != null) {
        binder = weiboData.asBinder();
      } else {
        binder = null;
      }
      reply.writeStrongBinder(binder);
      handled = true;
      break;
    // interface descriptor query
    case 1598968902:
      // The code matches IBinder.INTERFACE_TRANSACTION; answering it lets a remote caller learn
      // which interface this binder implements.
      reply.writeString("com.soltabex.aidl.IInitOAuthInfo");
      handled = true;
      break;
    default: 
      // Unknown codes fall through to Binder's default handling, whose result is returned as
      // handled.
      handled = super.onTransact(code, data, reply, flags);
      break;
    }
    return handled;
  }
private static class Proxy
  implements IInitOAuthInfo
{
  private IBinder mRemote;
  
  Proxy(IBinder remote)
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
      // Flags 0 make a two-way call, so this thread blocks until the serving side has filled
      // reply.
      this.mRemote.transact(1, data, reply, 0);
      // Rethrows here any exception the serving side recorded in the reply, before the binder is
      // read.
      reply.readException();
      IWeiboData weiboData = IWeiboData.Stub.asInterface(reply.readStrongBinder());
      return weiboData;
    }
    finally
    {
      // Both parcels go back to the pool in finally, also when transact or readException throws.
      reply.recycle();
      data.recycle();
    }
  }
}
}
}
