package com.altavo.pingce.base.mvvm;

/**
 * viewModel is set in this constructor, before the subclass's field initializers read it.
 */
public abstract class BaseRepository<VM extends BaseViewModel> {
    protected VM viewModel;

    public BaseRepository() {
        viewModel = createViewModel();
    }

    protected abstract VM createViewModel();
}
