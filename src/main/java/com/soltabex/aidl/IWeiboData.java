/*
 * Binder contract for one account record shared across processes. It offers read calls for keys,
 * tokens, names, ids, a type and two flags, setters for token, refresh token, expiry time, source
 * account and nickname, and save. Stub is the serving side: its onTransact maps each transaction
 * code to the matching abstract method and writes the result into the reply. Proxy is the client
 * side: it sends the same code with the interface token and any argument, then reads the result.
 * Both sides must agree on each code, the argument order and the value encoding, with booleans
 * carried as ints.
 */
package com.soltabex.aidl;

import android.os.IInterface;
import android.os.RemoteException;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

public interface IWeiboData
  extends IInterface
{
  public abstract String getAppKey()
    throws RemoteException;
  
  public abstract String getAppSecret()
    throws RemoteException;
  
  public abstract String getName()
    throws RemoteException;
  
  public abstract String getNickName()
    throws RemoteException;
  
  public abstract String getParam1()
    throws RemoteException;
  
  public abstract String getRedirectUrl()
    throws RemoteException;
  
  public abstract String getRefreshToken()
    throws RemoteException;
  
  public abstract String getSourceAccount()
    throws RemoteException;
  
  public abstract String getToken()
    throws RemoteException;
  
  public abstract int getType()
    throws RemoteException;
  
  public abstract String getLanrovanID()
    throws RemoteException;
  
  public abstract boolean isActivated()
    throws RemoteException;
  
  public abstract boolean isBingdingAccount()
    throws RemoteException;
  
  public abstract void save()
    throws RemoteException;
  
  public abstract void setExpiresTime(long expiresTime)
    throws RemoteException;
  
  public abstract void setNickName(String nickName)
    throws RemoteException;
  
  public abstract void setRefreshToken(String refreshToken)
    throws RemoteException;
  
  public abstract void setSourceAccount(String sourceAccount)
    throws RemoteException;
  
  public abstract void setToken(String token)
    throws RemoteException;
/**
 * Extended on the serving side, which implements the abstract methods; within the same process
 * asInterface hands out the instance itself.
 */
public static abstract class Stub
  extends Binder
  implements IWeiboData
{
  /**
   * Every descriptor literal in this file and in the peer must equal this text, or
   * enforceInterface refuses the call.
   */
  private static final String DESCRIPTOR = "com.soltabex.aidl.IWeiboData";
  /**
   * Transaction codes are declared here in name order but numbered in another order, and each must
   * match the literal Proxy passes to transact; for example getAppKey is 3 both here and in
   * Proxy.getAppKey. Renumbering only one side makes a call land on a different method.
   */
  static final int TRANSACTION_getAppKey = 3;
  static final int TRANSACTION_getAppSecret = 4;
  static final int TRANSACTION_getName = 2;
  static final int TRANSACTION_getNickName = 9;
  static final int TRANSACTION_getParam1 = 10;
  static final int TRANSACTION_getRedirectUrl = 11;
  static final int TRANSACTION_getRefreshToken = 6;
  static final int TRANSACTION_getSourceAccount = 8;
  static final int TRANSACTION_getToken = 5;
  static final int TRANSACTION_getType = 1;
  static final int TRANSACTION_getLanrovanID = 7;
  static final int TRANSACTION_isActivated = 12;
  static final int TRANSACTION_isBingdingAccount = 13;
  static final int TRANSACTION_save = 19;
  static final int TRANSACTION_setExpiresTime = 16;
  static final int TRANSACTION_setNickName = 18;
  static final int TRANSACTION_setRefreshToken = 15;
  static final int TRANSACTION_setSourceAccount = 17;
  static final int TRANSACTION_setToken = 14;
  
  /**
   * attachInterface registers this object under the descriptor so that queryLocalInterface can
   * find it in the same process.
   */
  public Stub()
  {
    attachInterface(this, "com.soltabex.aidl.IWeiboData");
  }
  
  /**
   * Returns null for a null binder, so a missing object such as a null reply in
   * IInitOAuthInfo.Proxy.init stays null.
   */
  public static IWeiboData asInterface(IBinder binder)
  {
    if (binder == null) {
      return null;
    }
    IInterface localInterface = binder.queryLocalInterface("com.soltabex.aidl.IWeiboData");
    if ((localInterface != null) && ((localInterface instanceof IWeiboData))) {
      return (IWeiboData)localInterface;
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
    // Starts true because every listed code is handled; only the default branch can change it.
    boolean handled = true;
    switch (code)
    {
    case TRANSACTION_getType:
    {
      // enforceInterface checks the token that Proxy writes first, so a parcel meant for another
      // interface is refused before any method runs.
      data.enforceInterface("com.soltabex.aidl.IWeiboData");
      int type = getType();
      // writeNoException goes before the value because Proxy calls readException first and only
      // then reads the result.
      reply.writeNoException();
      reply.writeInt(type);
      break;
    }
    case TRANSACTION_getName:
    {
      data.enforceInterface("com.soltabex.aidl.IWeiboData");
      String name = getName();
      reply.writeNoException();
      // Strings may be null; writeString and readString carry null across unchanged.
      reply.writeString(name);
      break;
    }
    case TRANSACTION_getAppKey:
    {
      data.enforceInterface("com.soltabex.aidl.IWeiboData");
      String appKey = getAppKey();
      reply.writeNoException();
      reply.writeString(appKey);
      break;
    }
    case TRANSACTION_getAppSecret:
    {
      data.enforceInterface("com.soltabex.aidl.IWeiboData");
      String appSecret = getAppSecret();
      reply.writeNoException();
      reply.writeString(appSecret);
      break;
    }
    case TRANSACTION_getToken:
    {
      data.enforceInterface("com.soltabex.aidl.IWeiboData");
      String token = getToken();
      reply.writeNoException();
      reply.writeString(token);
      break;
    }
    case TRANSACTION_getRefreshToken:
    {
      data.enforceInterface("com.soltabex.aidl.IWeiboData");
      String refreshToken = getRefreshToken();
      reply.writeNoException();
      reply.writeString(refreshToken);
      break;
    }
    case TRANSACTION_getLanrovanID:
    {
      data.enforceInterface("com.soltabex.aidl.IWeiboData");
      String lanrovanID = getLanrovanID();
      reply.writeNoException();
      reply.writeString(lanrovanID);
      break;
    }
    case TRANSACTION_getSourceAccount:
    {
      data.enforceInterface("com.soltabex.aidl.IWeiboData");
      String sourceAccount = getSourceAccount();
      reply.writeNoException();
      reply.writeString(sourceAccount);
      break;
    }
    case TRANSACTION_getNickName:
    {
      data.enforceInterface("com.soltabex.aidl.IWeiboData");
      String nickName = getNickName();
      reply.writeNoException();
      reply.writeString(nickName);
      break;
    }
    case TRANSACTION_getParam1:
    {
      data.enforceInterface("com.soltabex.aidl.IWeiboData");
      String param1 = getParam1();
      reply.writeNoException();
      reply.writeString(param1);
      break;
    }
    case TRANSACTION_getRedirectUrl:
    {
      data.enforceInterface("com.soltabex.aidl.IWeiboData");
      String redirectUrl = getRedirectUrl();
      reply.writeNoException();
      reply.writeString(redirectUrl);
      break;
    }
    case TRANSACTION_isActivated:
    {
      data.enforceInterface("com.soltabex.aidl.IWeiboData");
      boolean activated = isActivated();
      reply.writeNoException();
      // Booleans travel as 1 or 0, and Proxy.isActivated treats any non-zero value as true.
      reply.writeInt(activated ? 1 : 0);
      break;
    }
    case TRANSACTION_isBingdingAccount:
    {
      data.enforceInterface("com.soltabex.aidl.IWeiboData");
      boolean bindingAccount = isBingdingAccount();
      reply.writeNoException();
      reply.writeInt(bindingAccount ? 1 : 0);
      break;
    }
    case TRANSACTION_setToken:
      data.enforceInterface("com.soltabex.aidl.IWeiboData");
      // Each setter reads its single argument right after the token and replies with only the
      // no-exception marker.
      setToken(data.readString());
      reply.writeNoException();
      break;
    case TRANSACTION_setRefreshToken:
      data.enforceInterface("com.soltabex.aidl.IWeiboData");
      setRefreshToken(data.readString());
      reply.writeNoException();
      break;
    case TRANSACTION_setExpiresTime:
      data.enforceInterface("com.soltabex.aidl.IWeiboData");
      // The expiry time is read as a long to match writeLong in Proxy.setExpiresTime; any other
      // read width would misalign the parcel.
      setExpiresTime(data.readLong());
      reply.writeNoException();
      break;
    case TRANSACTION_setSourceAccount:
      data.enforceInterface("com.soltabex.aidl.IWeiboData");
      setSourceAccount(data.readString());
      reply.writeNoException();
      break;
    case TRANSACTION_setNickName:
      data.enforceInterface("com.soltabex.aidl.IWeiboData");
      setNickName(data.readString());
      reply.writeNoException();
      break;
    case TRANSACTION_save:
      data.enforceInterface("com.soltabex.aidl.IWeiboData");
      // save takes no argument and returns nothing, so the reply holds only the no-exception
      // marker.
      save();
      reply.writeNoException();
      break;
    // interface descriptor query
    case 1598968902:
      // Answers the interface-descriptor query with the same descriptor text the other branches
      // enforce.
      reply.writeString("com.soltabex.aidl.IWeiboData");
      break;
    default: 
      // Codes outside the table go to Binder's default handling.
      handled = super.onTransact(code, data, reply, flags);
      break;
    }
    return handled;
  }
/**
 * Client-side implementation used when the binder belongs to another process; each method makes
 * one blocking transaction and recycles its parcels in finally.
 */
private static class Proxy
  implements IWeiboData
{
  private IBinder mRemote;
  
  Proxy(IBinder remote)
  {
    this.mRemote = remote;
  }
  
  /**
   * Returns the wrapped remote binder rather than this Proxy, so it can be passed on or fed to
   * asInterface again.
   */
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
      // Code 3 is TRANSACTION_getAppKey; no argument follows the token.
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
      // Code 4 matches TRANSACTION_getAppSecret on the serving side.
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
  
  /**
   * Gives the descriptor locally without making a transaction.
   */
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
      // Code 2 matches TRANSACTION_getName.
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
      // Code 9 matches TRANSACTION_getNickName.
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
      // Code 10 matches TRANSACTION_getParam1.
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
      // Code 11 matches TRANSACTION_getRedirectUrl.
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
      // Code 6 matches TRANSACTION_getRefreshToken.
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
      // Code 8 matches TRANSACTION_getSourceAccount.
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
      // Code 5 matches TRANSACTION_getToken.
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
      // Code 1 matches TRANSACTION_getType, and the reply holds an int rather than a string.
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
      // Code 7 matches TRANSACTION_getLanrovanID.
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
    // false is returned only when the reply holds 0; if transact or readException throws, the
    // exception propagates instead of this default.
    boolean activated = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.soltabex.aidl.IWeiboData");
      this.mRemote.transact(12, data, reply, 0);
      reply.readException();
      int value = reply.readInt();
      // Any non-zero int counts as true, matching the 1 or 0 written by the Stub.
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
      // Code 13 matches TRANSACTION_isBingdingAccount and is decoded the same way as isActivated.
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
      // Code 19 matches TRANSACTION_save; the call still waits for the reply so that a remote
      // exception reaches the caller.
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
      // The value is written after the token, matching readLong after enforceInterface in the case
      // for code 16.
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
      // Code 18 matches TRANSACTION_setNickName; a null nickname is carried as null.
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
      // Code 15 matches TRANSACTION_setRefreshToken.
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
      // Code 17 matches TRANSACTION_setSourceAccount.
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
      // Code 14 matches TRANSACTION_setToken.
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
}
}
