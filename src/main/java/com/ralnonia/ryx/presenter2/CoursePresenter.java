package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.neo.duan.util.StringUtils;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.contract.ChatContract;
import com.ralnonia.ryx.presenter.impl.CourseApi;

/**
 * Presenter for ChatContract. Every action builds a new CourseApi through createModel() instead of
 * using the model field.
 */
public class CoursePresenter extends BasePresenter<ChatContract.View, ChatContract.Model>
        implements ChatContract.Presenter {

    public CoursePresenter(ChatContract.View view) {
        super(view);
    }

    @Override
    public ChatContract.Model createModel() {
        return new CourseApi();
    }

    @Override
    public void unfollow() {
        String courseId = view.getId();
        // The view id goes out through unfollow. Success data goes to showUnfollowed, and
        // both error and failure uncheck the collect button.
        createModel().unfollow(courseId, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showUnfollowed(data);
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                if (view != null) {
                    view.uncheckCollectButton();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                if (view != null) {
                    view.uncheckCollectButton();
                }
            }

        });

    }

    @Override
    public void follow() {
        String courseId = view.getId();
        // Error handling matches unfollow. Success data goes to showFollowed.
        createModel().follow(courseId, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showFollowed(data);
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                if (view != null) {
                    view.uncheckCollectButton();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                if (view != null) {
                    view.uncheckCollectButton();
                }
            }

        });

    }

    @Override
    public void buyCourseOrder(String courseIds) {
        // Both buyCourseOrder calls send through the model's buyCourseOrder and both pass the
        // result to showBuyCourseOrder.
        createModel().buyCourseOrder(courseIds, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showBuyCourseOrder(data);
                }
            }
        });

    }

    @Override
    public void evaluateCourse() {
        String score = view.getScore();
        String descr = view.getCommentText();
        String objId = view.getObjId();
        String objer = view.getObjer();
        String category = view.getCategory();
        // The five values are positional. CourseEvaluateRequest receives, in order: score,
        // comment text, objId, objer and category.
        createModel().evaluateCourse(score, descr, objId, objer, category, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showEvaluateSuccess(data);
                }
            }
        });
    }

    @Override
    public void getCourseDetail() {
        String courseId = view.getCourseId();
        // Both getCourseDetail calls read getCourseId(). Here the success data goes to
        // showCourseDetail.
        createModel().getCourseDetail(courseId, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    // Only follow and unfollow override onError and onFailure. The other
                    // actions rely on ViewCallback's defaults.
                    view.showCourseDetail(data);
                }
            }
        });
    }

    @Override
    public void getCourseDetail(int sort) {
        String courseId = view.getCourseId();
        createModel().getCourseDetail(courseId, sort, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showSortedCourseDetail(data);
                }
            }
        });
    }

    @Override
    public void scrollToBottom() {

    }

    @Override
    public void buyCourseOrder() {
        // The course ids string is the return value of view.getSelectedCourseIds(). An empty value
        // or the literal "[]" only shows a toast. For example, "[]" is rejected and "[12]" is sent.
        String courseIds = view.getSelectedCourseIds();
        if(StringUtils.isEmpty(courseIds) || courseIds.equals("[]")){
            ToastUtils.show("请选择购买的课程");
        }else{
            createModel().buyCourseOrder(courseIds, new BaseCallback(view) {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    if (view != null) {
                        view.showBuyCourseOrder(data);
                    }
                }
            });

        }
    }

}
