/*
 * Loads one teacher's detail when loadData runs; showTeacher then fills the header and the course
 * list and keeps the reply in detail, which showFollow and followClick read. The follow button
 * stays hidden until a reply carrying a teacher arrives. A tap sends a follow or cancel-follow
 * request through the same model, and on success flips detail's flag and adjusts its count
 * locally. A successful login event reloads the page, so the follow state is fetched again.
 */
package com.ralnonia.ryx.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.Presenter;
import com.neo.duan.ui.widget.app.XImageView2;
import com.neo.duan.util.StringUtils;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.api.request.CancelFollowTeacherRequest;
import com.ralnonia.ryx.api.request.FollowTeacherRequest;
import com.ralnonia.ryx.api.request.TeachersByNickRequest;
import com.ralnonia.ryx.entity.TeacherInfo;
import com.ralnonia.ryx.event.StatusMessage;
import com.ralnonia.ryx.entity.jsonObject.TeacherDetailJson;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.FamousTroopshHomeAdapter;
import com.ralnonia.ryx.ui.view.emptyview.NormalEmptyView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 讲师主页: the teacher's profile and courses, and following the teacher.
 * <p>
 * Navigator opens it with an int "id" (banners and topics) or a String "nick" (teacher lists,
 * course details), never both; getTeachersByNick takes either. Following needs a login.
 */
public class FamousTroopshHomeActivity extends BaseActivity<Presenter> {

    @BindView(R.id.iv_head)
    XImageView2 mHeadIv;
    @BindView(R.id.tv_name)
    TextView mNameTv;
    @BindView(R.id.tv_position)
    TextView mTagsTv;
    @BindView(R.id.tv_follow)
    TextView mFollowTv;
    @BindView(R.id.tv_kecheng)
    TextView mCourseCountTv;
    @BindView(R.id.tv_count)
    TextView mFollowCountTv;
    @BindView(R.id.tv_hits)
    TextView mHitsTv;
    @BindView(R.id.tv_content)
    TextView mIntroductionTv;
    @BindView(R.id.rlv_courses)
    RecyclerView mRecyclerView;

    FamousTroopshHomeAdapter adapter;
    NormalEmptyView emptyView;
    /**
     * Sends the three requests of this page; onDestroy cancels what is still running.
     */
    private BaseModelImpl teacherModel = new BaseModelImpl();
    /**
     * 0 when the page was opened by nick.
     */
    private int teacherId;
    private String nick;
    private TeacherDetailJson detail;
    /**
     * Set while a follow or unfollow request runs, so a second tap sends nothing.
     */
    private boolean following;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_famous_troopsh_home);
    }

    @Override
    public void initTitleBar() {
        setNavTitle(true, "讲师主页", R.color.common_black);
        setNavLeft(true, "返回");
    }

    @Override
    public void initExtras() {
        // A missing "id" reads as 0, which loadData and followClick treat as no id.
        teacherId = getIntent().getIntExtra("id", 0);
        nick = getIntent().getStringExtra("nick");
    }

    @Override
    public void initView() {
        mHeadIv.setCircle();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new FamousTroopshHomeAdapter();
        mRecyclerView.setAdapter(adapter);
        emptyView = new NormalEmptyView(mContext);
        emptyView.setText("暂无课程");
        adapter.setEmptyView(emptyView);
        mFollowTv.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        if (teacherId == 0 && StringUtils.isEmpty(nick)) {
            // Neither extra: there is no teacher to ask for.
            ToastUtils.show("讲师不存在");
            onInvalidIntent();
            return;
        }
        // The empty view shows loading until onFinish switches it to its "暂无课程" text.
        emptyView.showLoading();
        // An id of 0 is sent as an empty string; any other id goes as its decimal text, e.g. 42
        // becomes "42". nick may be null when the page was opened by id.
        teacherModel.execute(new TeachersByNickRequest(nick, teacherId == 0 ? "" : "" + teacherId),
                new BaseCallback<TeacherDetailJson>(this) {
                    @Override
                    public void onSuccess(TeacherDetailJson data) {
                        super.onSuccess(data);
                        showTeacher(data);
                    }

                    @Override
                    public void onFinish() {
                        emptyView.showText();
                    }
                });
    }

    /**
     * Fills the header and the course list. A reply without a teacher leaves the header empty.
     */
    private void showTeacher(TeacherDetailJson data) {
        // A null reply changes nothing, and detail keeps its earlier value.
        if (data == null) {
            return;
        }
        detail = data;
        TeacherInfo teacher = data.getTeacher();
        if (teacher != null) {
            // The reply's id replaces the intent value, so a page opened by nick gets the
            // teacher's id here and following becomes possible.
            teacherId = teacher.getId();
            mHeadIv.setImageUrl(teacher.getImageUrl());
            mNameTv.setText(teacher.getNickname());
            mTagsTv.setText(teacher.getTags());
            mIntroductionTv.setText(teacher.getIntroduction());
            if (!StringUtils.isEmpty(teacher.getNickname())) {
                setNavTitle(true, teacher.getNickname());
            }
            mFollowTv.setVisibility(View.VISIBLE);
        }
        // The counts are appended to "" only to turn the numbers into text.
        mCourseCountTv.setText(data.getCourseCount() + "");
        mHitsTv.setText(data.getHitsCount() + "");
        // showFollow reads detail, which was set just above, so it cannot see null here.
        showFollow();
        // The course list is replaced on each load rather than appended to.
        adapter.setNewData(data.getCourses());
    }

    private void showFollow() {
        mFollowTv.setText(detail.isFollow() ? "已关注" : "+ 关注");
        mFollowCountTv.setText(detail.getFollowCount() + "");
    }

    /**
     * Follows, or unfollows when already following. A logged-out user is sent to log in first.
     */
    @OnClick(R.id.tv_follow)
    public void followClick() {
        // The tap is ignored before any reply has arrived, while no teacher id is known, or while
        // a toggle is still in flight.
        if (detail == null || teacherId == 0 || following) {
            return;
        }
        if (!RyxApplication.getInstance().isLoggedIn()) {
            // A logged-out tap only opens login; no request is sent and following stays false.
            Navigator.getInstance().openLogin(context);
            return;
        }
        // The requested state is captured once, so the callback applies exactly what was asked
        // even if detail changes meanwhile.
        final boolean follow = !detail.isFollow();
        BaseCallback<BaseInfo> callback = new BaseCallback<BaseInfo>(this) {
            @Override
            public void onSuccess(BaseInfo data) {
                super.onSuccess(data);
                // With the next line, a follow count of 5 becomes 6 on follow, while unfollowing
                // at 0 stays 0 because Math.max clamps 0 + -1.
                detail.setFollow(follow);
                // The reply carries no count, so the shown count follows the change.
                detail.setFollowCount(Math.max(0, detail.getFollowCount() + (follow ? 1 : -1)));
                showFollow();
                ToastUtils.show(follow ? "关注成功" : "已取消关注");
            }

            @Override
            public void onLoginExpired() {
                super.onLoginExpired();
                // After the base handling, an expired session also opens login; a later
                // login-success event then reloads the page.
                Navigator.getInstance().openLogin(context);
            }

            @Override
            public void onFinish() {
                // Clearing the flag here lets the next tap through once the request finishes,
                // whether it succeeded or not.
                following = false;
            }
        };
        // The flag is set before execute, so a tap arriving while the request is outstanding is
        // dropped by the guard above.
        following = true;
        if (follow) {
            teacherModel.execute(new FollowTeacherRequest(teacherId), callback);
        } else {
            teacherModel.execute(new CancelFollowTeacherRequest(teacherId), callback);
        }
    }

    @Subscribe
    public void onLoginSuccess(StatusMessage response) {
        // Only a non-null, successful event reloads; anything else is ignored.
        if (response != null && response.getSuccess()) {
            loadData();
        }
    }

    @Override
    public Presenter createPresenter() {
        // The requests go through teacherModel.
        return null;
    }

    @Override
    protected void onDestroy() {
        // The model is torn down before the base onDestroy, so pending callbacks cannot touch this
        // page's views afterwards.
        teacherModel.onDestroy();
        super.onDestroy();
    }
}
