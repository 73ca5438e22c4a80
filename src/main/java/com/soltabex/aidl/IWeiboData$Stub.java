package com.soltabex.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IWeiboData$Stub
  extends Binder
  implements IWeiboData
{
  private static final String DESCRIPTOR = "com.soltabex.aidl.IWeiboData";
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
  
  public IWeiboData$Stub()
  {
    attachInterface(this, "com.soltabex.aidl.IWeiboData");
  }
  
  public static IWeiboData asInterface(IBinder binder)
  {
    if (binder == null) {
      return null;
    }
    IInterface localInterface = binder.queryLocalInterface("com.soltabex.aidl.IWeiboData");
    if ((localInterface != null) && ((localInterface instanceof IWeiboData))) {
      return (IWeiboData)localInterface;
    }
    return new IWeiboData$Stub$Proxy(binder);
  }
  
  public IBinder asBinder()
  {
    return this;
  }
  
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    boolean handled = true;
    switch (code)
    {
    case TRANSACTION_getType:
    {
      data.enforceInterface("com.soltabex.aidl.IWeiboData");
      int type = getType();
      reply.writeNoException();
      reply.writeInt(type);
      break;
    }
    case TRANSACTION_getName:
    {
      data.enforceInterface("com.soltabex.aidl.IWeiboData");
      String name = getName();
      reply.writeNoException();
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
      save();
      reply.writeNoException();
      break;
    // interface descriptor query
    case 1598968902:
      reply.writeString("com.soltabex.aidl.IWeiboData");
      break;
    default: 
      handled = super.onTransact(code, data, reply, flags);
      break;
    }
    return handled;
  }
}
