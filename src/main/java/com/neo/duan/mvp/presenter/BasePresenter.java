/*
 * Presenter base holding a view and a model; onDestroy releases the view and destroys, then
 * clears, the model.
 */
package com.neo.duan.mvp.presenter;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.view.BaseView;

abstract public class BasePresenter<V extends BaseView, M extends BaseModel> implements Presenter {

    protected M model;
    protected V view;

    public BasePresenter(V view) {
        this.view = view;
        // createModel runs inside this constructor, before subclass field initializers, so it must
        // not rely on subclass fields.
        initModel();
    }


    private void initModel() {
        this.model = createModel();
    }


    public abstract M createModel();


    @Override
    public void onDestroy() {
        if (this.view != null) {
            this.view = null;
        }
        if (this.model != null) {
            this.model.onDestroy();
            this.model = null;
        }
    }
}
