package com.soltabex.aidl;

import android.os.IInterface;
import android.os.RemoteException;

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
}
