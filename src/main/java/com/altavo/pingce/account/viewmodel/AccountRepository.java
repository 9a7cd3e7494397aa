/*
 * Exposes AccountViewModel's LiveData fields and request methods to callers; each public method
 * forwards directly to the view-model method of the same name, and its results arrive on the
 * shared LiveData fields.
 */
package com.altavo.pingce.account.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.altavo.pingce.base.mvvm.BaseRepository;
import com.altavo.pingce.bean.AboutBean;
import com.altavo.pingce.bean.CheckAppBean;
import com.altavo.pingce.bean.UserBean;
import com.altavo.pingce.net.http.ApiError;

public class AccountRepository extends BaseRepository<AccountViewModel> {

    /**
     * Field initializers run after the base-class constructor, so these fields need viewModel to
     * be set by then. Each field holds a reference to the view model's own LiveData object, not a
     * new one.
     */
    public MutableLiveData<CheckAppBean> checkAppData = viewModel.checkAppLiveData;

    public MutableLiveData<AboutBean> aboutData = viewModel.aboutLiveData;

    public MutableLiveData<UserBean> userData = viewModel.userLiveData;

    public MutableLiveData<ApiError> loginErrorData = viewModel.loginErrorLiveData;

    public MutableLiveData<ApiError> errorData = viewModel.errorLiveData;

    public MutableLiveData<UserBean> updateUserData = viewModel.updateUserLiveData;

    @Override
    protected AccountViewModel createViewModel() {
        return new AccountViewModel();
    }

    public void checkApp() {
        viewModel.checkApp();
    }

    public void login(String uuid) {
        viewModel.login(uuid);
    }

    public void loadAbout() {
        viewModel.loadAbout();
    }

    public void refreshUser() {
        viewModel.refreshUser();
    }
}
