/*
 * Holds the login state as LiveData in one process-wide view model that getInstance creates lazily
 * from the application context. Callers observe getIsLogin and push results through updateLogin.
 */
package com.tallefen.account;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import ad.sdk.support.AppContext;

/**
 * 登陆状态管理
 */
public class AccountViewModel extends AndroidViewModel {
    private final MutableLiveData<Boolean> isLogin = new MutableLiveData<>();

    private static AccountViewModel accountViewModel;

    /**
     * AppContext.context must be set before the first call, because the factory is built from its
     * application context. The instance comes straight from the factory rather than a
     * ViewModelStore, so it lives as long as this static field.
     */
    public static AccountViewModel getInstance() {
        if (accountViewModel == null) {
            ViewModelProvider.AndroidViewModelFactory factory =
                    new ViewModelProvider.AndroidViewModelFactory((Application) AppContext.context.getApplicationContext());
            accountViewModel = factory.create(AccountViewModel.class);
        }
        return accountViewModel;
    }

    public AccountViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getIsLogin() {
        return isLogin;
    }

    /**
     * LiveData allows setValue only on the main thread, so callers must be on it.
     */
    public void updateLogin(boolean isLoginSuccess){
        isLogin.setValue(isLoginSuccess);
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
