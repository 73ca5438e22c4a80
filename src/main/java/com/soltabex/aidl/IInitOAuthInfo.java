package com.soltabex.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface IInitOAuthInfo
  extends IInterface
{
  public abstract IWeiboData init(int type)
    throws RemoteException;
}
