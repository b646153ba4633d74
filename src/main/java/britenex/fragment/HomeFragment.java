/*
 * Fills a home screen from several background loads: each AsyncTask fetches in doInBackground and
 * writes into the ButterKnife-bound views in onPostExecute on the main thread. The screen holds a
 * carousel, two text banners, a music-sheet grid fed by MusicSheetRecomPresenter through the
 * IMusicSheetV callbacks, a mini player backed by the MusicPlayerManage singleton, a sign button,
 * a DtoSitUserBean grid and a ten-slot meditation record. onViewCreated runs initView then
 * initData once, while onResume refreshes the player, sign state, record and unread tip on every
 * resume. One onViewClicked switch handles the clicks, and onDestroyView unbinds and cancels
 * messageTask and meditationTask.
 */
package britenex.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import britenex.buddha.MainApplication;
import britenex.buddha.R;
import britenex.buddha.activity.Meditation;
import britenex.buddha.activity.SignActivity;
import britenex.buddha.activity.SystemMessageActivity;
import britenex.buddha.appCenter.AppCall;
import britenex.buddha.appCenter.AppCallPost;
import britenex.buddha.appCenter.DataHandle;
import britenex.buddha.appCenter.SitInMeditation;
import britenex.buddha.bless.BlessActivity;
import britenex.buddha.db.ChatMessageDao;
import britenex.buddha.entity.DtoSanskritSound;
import britenex.buddha.entity.DtoSitUserBean;
import britenex.buddha.entity.DtoSysMessage;
import britenex.buddha.entity.EventBusMessage;
import britenex.buddha.entity.MeditationTutorialBean;
import britenex.buddha.entity.SoundSheetModel;
import britenex.buddha.entity.StudyBannerBean;
import britenex.buddha.entity.TextBannerBean;
import britenex.buddha.entity.UserInfo;
import britenex.buddha.entity.ZenDate;
import britenex.buddha.exception.ExCatch;
import britenex.buddha.gongxiu.sendgift.view.GlideCircleTransform;
import britenex.buddha.interf.ItemClickListener;
import britenex.buddha.lifo.CalendarActivity;
import britenex.buddha.lifo.MeditationDataActivity;
import britenex.buddha.lifo.MeditationNumberActivity;
import britenex.buddha.lifo.MeditationPranayamaActivity;
import britenex.buddha.lifo.adapter.MeditationNumberAdapter;
import britenex.buddha.lifo.adapter.MeditationTutorialAdapter;
import britenex.buddha.login.activity.LoginActivity;
import britenex.buddha.manage.ImageLoadingManage;
import britenex.buddha.music.activity.SheetDetailActivity;
import britenex.buddha.music.adapter.MusicHomeNewPagerAdapter;
import britenex.buddha.music.adapter.MusicSheetNewAdapter;
import britenex.buddha.music.interf.IMusicSheetV;
import britenex.buddha.music.manage.MusicPlayerManage;
import britenex.buddha.music.presenter.MusicSheetRecomPresenter;
import britenex.buddha.peifu.PeifuNewActivity;
import britenex.buddha.qifuwish.QifuWishActivity;
import britenex.buddha.utils.ActivityUtil;
import britenex.buddha.utils.Common;
import britenex.buddha.utils.DateUtil;
import britenex.buddha.utils.PreferencesUtils;
import britenex.buddha.utils.SpUtil;
import britenex.buddha.utils.TimeUtil;
import britenex.buddha.view.ImageFactory;
import britenex.buddha.view.carouselfigure.view.CarouselFigureView;
import britenex.buddha.widget.RoundImage;
import britenex.buddha.xuefo.adapter.ScrollPagerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hacknife.carouselbanner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements IMusicSheetV so the music-sheet presenter can report its loads back. The task fields
 * below keep the last started AsyncTask of each kind, which is what lets onDestroyView cancel
 * messageTask and meditationTask.
 */
public class HomeFragment extends Fragment implements IMusicSheetV {

    private static final String TAG = "HomeFragment";
    private View rootView;
    private ChatMessageDao chatMessageDao;
    /**
     * Unread count from the last GetNotReadMessageNums result; it only drives the visibility of
     * mLandChatTip.
     */
    private int notReadCount = 0;
    private AsyncTask<Integer, Void, List<DtoSysMessage>> messageTask;
    private AsyncTask<Void, Void, Integer> notReadNumsTask;
    private AsyncTask textBannerTask;
    private MusicSheetRecomPresenter musicSheetPresenter;
    private MusicSheetNewAdapter musicSheetAdapter;
    private MusicHomeNewPagerAdapter musicPagerAdapter;
    /**
     * Ten day slots built by initZenDates. MeditationTask merges server rows into these same
     * objects, and selectZenDate reads them to fill the record texts.
     */
    private List<ZenDate> zenDates = new ArrayList<>();
    private MeditationNumberAdapter meditationNumberAdapter;
    private MeditationTutorialAdapter meditationTutorialAdapter;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments;
    private AsyncTask<Integer, Void, List<StudyBannerBean>> bannerPostTask;
    /**
     * Last sound read by updateMusicDialog. The next_music case reads MusicPlayerManage directly
     * instead of this field.
     */
    private DtoSanskritSound currentSound;
    /**
     * Copy of the skip_pranayama preference, re-read on every zen_start_zen click.
     */
    private boolean skipPranayama = false;
    private AsyncTask<Integer, Void, List<DtoSitUserBean>> curSitTask;
    private AsyncTask<String, String, String> meditationTask;
    private AsyncTask<Void, Void, Boolean> sitStartTask;
    /**
     * Fields bound by HomeFragment$$ViewBinder are package-visible because the binder assigns them
     * directly. They are null before onCreateView binds them and again after onDestroyView unbinds
     * them.
     */
    @Bind(R.id.carousel_figure_view)
    CarouselFigureView mCarouselFigureView;
    @Bind(R.id.status_bar_fix)
    View mStatusBarView;
    @Bind(R.id.land_chat_tip)
    View mLandChatTip;
    @Bind(R.id.banner_view)
    TextBannerView bannerView;
    @Bind(R.id.music_cover)
    RoundImage musicCover;
    @Bind(R.id.song_name)
    TextView songName;
    @Bind(R.id.singer_name)
    TextView singerName;
    @Bind(R.id.music_dialog_layout)
    RelativeLayout musicDialogLayout;
    @Bind(R.id.play_or_stop)
    ImageView mPlayOrStop;
    @Bind(R.id.banner_view_message)
    TextBannerView bannerViewMessage;
    @Bind(R.id.banner_view_message_layout)
    LinearLayout bannerViewMessageLayout;
    @Bind(R.id.sleepiness_music_recycler_view)
    RecyclerView mSleepinessMusicRecyclerView;
    @Bind(R.id.sign_btn_img)
    ImageView signBtnImg;
    @Bind(R.id.sign_btn_tv)
    TextView signBtnTv;
    @Bind(R.id.dates)
    TextView dates;
    @Bind(R.id.land_chat_iv)
    ImageView landChatIv;
    @Bind(R.id.land_chat_layout)
    RelativeLayout landChatLayout;
    @Bind(R.id.search_btn)
    FrameLayout searchBtn;
    @Bind(R.id.sign_btn)
    LinearLayout signBtn;
    @Bind(R.id.qifu)
    ImageView qifu;
    @Bind(R.id.study_title_lifo)
    RelativeLayout studyTitleLifo;
    @Bind(R.id.peifu)
    ImageView peifu;
    @Bind(R.id.study_title_peifu)
    RelativeLayout studyTitlePeifu;
    @Bind(R.id.top_layout)
    LinearLayout topLayout;
    @Bind(R.id.bless)
    ImageView bless;
    @Bind(R.id.study_title_bless)
    RelativeLayout studyTitleBless;
    @Bind(R.id.calendar)
    RelativeLayout calendar;
    @Bind(R.id.study_title_calendar)
    RelativeLayout studyTitleCalendar;
    @Bind(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @Bind(R.id.chan_tv)
    TextView chanTv;
    @Bind(R.id.meditation_member)
    TextView meditationMember;
    @Bind(R.id.load_more)
    TextView loadMore;
    @Bind(R.id.load_more_img)
    ImageView loadMoreImg;
    @Bind(R.id.meditation_number_recycler_view)
    RecyclerView meditationNumberRecyclerView;
    @Bind(R.id.meditation_number_layout)
    LinearLayout meditationNumberLayout;
    @Bind(R.id.chan_tv_1)
    TextView chanTv1;
    @Bind(R.id.zen_select_time)
    TextView zenSelectTime;
    @Bind(R.id.load_more_data)
    TextView loadMoreData;
    @Bind(R.id.load_more_data_img)
    ImageView loadMoreDataImg;
    @Bind(R.id.zen_count)
    TextView zenCount;
    @Bind(R.id.zen_total_times)
    TextView zenTotalTimes;
    @Bind(R.id.zen_date_text)
    TextView zenDateText;
    @Bind(R.id.zen_start_zen)
    TextView zenStartZen;
    @Bind(R.id.chan_tv2)
    TextView chanTv2;
    @Bind(R.id.load_more1)
    TextView loadMore1;
    @Bind(R.id.load_more_img1)
    ImageView loadMoreImg1;
    @Bind(R.id.meditation_tutorial_recycler_view)
    RecyclerView meditationTutorialRecyclerView;
    @Bind(R.id.linear_layout)
    LinearLayout linearLayout;
    @Bind(R.id.next_music)
    ImageView nextMusic;
    @Bind(R.id.delete_dialog)
    ImageView deleteDialog;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Second half of setup, run after initView from onViewCreated. It sets the header date, shows
     * a zero count until ListCurSit replies, attaches both grids and loads the fixed tutorial
     * list. It then starts ListCurSit and builds and selects the day slots. Both adapters get
     * empty item listeners, so a tap on a grid item triggers nothing from this fragment.
     */
    private void initData() {
        dates.setText(TimeUtil.getCurrentDate());
        // meditation_number is a format string. It shows 0 until ListCurSit replaces it with the
        // server's RowCount.
        meditationMember.setText(String.format(getString(R.string.meditation_number), 0));
        meditationNumberAdapter = new MeditationNumberAdapter(getContext(), new ItemClickListener() {
            @Override
            public void onItemClick(int pos, Object obj) {

            }
        });
        // Five columns for the user grid and three for the tutorial grid. With the eight fixed
        // tutorials, the second grid has rows of 3, 3 and 2.
        meditationNumberRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        meditationNumberRecyclerView.setAdapter(meditationNumberAdapter);
        meditationTutorialAdapter = new MeditationTutorialAdapter(getContext(), new ItemClickListener() {
            @Override
            public void onItemClick(int pos, Object obj) {
            }
        });
        meditationTutorialRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        meditationTutorialRecyclerView.setAdapter(meditationTutorialAdapter);
        loadMeditationTutorials();
        // 1 and 5 become params[0] and params[1], the two arguments passed to
        // AppCallPost.ListCurSit. Each task here gets a fresh cached thread pool as its executor.
        curSitTask = new ListCurSit().executeOnExecutor(Executors.newCachedThreadPool(), 1, 5);
        // initZenDates must run before selectZenDate, which indexes into zenDates. Index 6 is the
        // slot built with offset 6 - 6 = 0.
        initZenDates();
        selectZenDate(6);

        // Only pull-to-refresh is used; load-more is switched off.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(500) closes the refresh header after 500 ms whether or not the
                // message reload has finished. The reload replaces messageTask, so onDestroyView
                // cancels the newest one.
                smartRefresh.finishRefresh(500);
                messageTask = new ListMessageVip().executeOnExecutor(Executors.newCachedThreadPool(), 1, 10);

            }
        });

    }

    /**
     * Runs after onCreateView has bound the views, so initView and initData can use them. The API
     * M annotation carries initView's requirement up to this override.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    /**
     * Wrapped in one try, so an exception at any step skips the rest. For example, a failure in
     * Banner.init leaves the status bar spacer unsized and starts none of the banner, message or
     * music loads.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {
        try {
            Banner.init(new ImageFactory(getActivity()));
            mCarouselFigureView.setViewPagerSpeed(200);
            // Gives the spacer view the height returned by Common.getStatusBarHeight, so the
            // content below it starts under the status bar.
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Common.getStatusBarHeight(getActivity()));
            mStatusBarView.setLayoutParams(layoutParams);


            // Three independent loads start here. They can finish in any order, and each updates
            // only its own views.
            textBannerTask = new GetTextBannerInfo().executeOnExecutor(Executors.newCachedThreadPool());
            messageTask = new ListMessageVip().executeOnExecutor(Executors.newCachedThreadPool(), 1, 10);
            bannerPostTask = new GetBannerPost().executeOnExecutor(Executors.newCachedThreadPool());
            // The presenter reports back through onSheetListLoaded, onSheetStart and onSheetEnd;
            // refresh(6) starts its load.
            musicSheetPresenter = new MusicSheetRecomPresenter(getContext(), this);
            musicSheetAdapter = new MusicSheetNewAdapter(getContext(), new ItemClickListener() {
                @Override
                public void onItemClick(int pos, Object obj) {
                    // The adapter hands back the tapped item as Object. It is cast to
                    // SoundSheetModel and sent to SheetDetailActivity under the music_sheet_model
                    // extra key, which the receiver must read with the same key.
                    SoundSheetModel sheet = (SoundSheetModel) obj;
                    startActivity(new Intent(getContext(), SheetDetailActivity.class).putExtra("music_sheet_model", sheet));
                }
            });
            mSleepinessMusicRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            mSleepinessMusicRecyclerView.setAdapter(musicSheetAdapter);
            musicSheetPresenter.refresh(6);

        } catch (Exception e) {
            ExCatch.handle(e);
        }

    }


    /**
     * 更新底部音乐弹窗
     */
    private void updateMusicDialog() {
        // Reads the player's current sound on every call, and hides the panel when there is none.
        // Otherwise visibility follows the index_music preference, which the delete_dialog case
        // sets to false.
        currentSound = MusicPlayerManage.getInstance(getContext()).getCurrentSound();
        if (currentSound != null) {
            songName.setText(currentSound.getTitle());
            singerName.setText(TextUtils.isEmpty(currentSound.getSinger()) ? "" : currentSound.getSinger());
            if (SpUtil.getBoolean(getContext(), "index_music")) {
                musicDialogLayout.setVisibility(View.VISIBLE);
            } else {
                musicDialogLayout.setVisibility(View.GONE);
            }
            musicDialogLayout.setClickable(true);
            ImageLoadingManage.loadImage(getContext(), currentSound.getLogoUrl(), musicCover, new GlideCircleTransform(getContext()), R.drawable.music_sheet_bg);

            // The icon mirrors the player state: index_music_play while playing and
            // index_music_stop otherwise. The toggle case in onViewClicked uses the same mapping.
            if (MusicPlayerManage.getInstance(getContext()).isPlaying()) {
                mPlayOrStop.setImageResource(R.drawable.index_music_play);
            } else {
                mPlayOrStop.setImageResource(R.drawable.index_music_stop);
            }
        } else {
            musicDialogLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes from presenter.getList() rather than from list, so the adapter receives the
     * presenter's own list. An empty list leaves the grid unchanged.
     */
    @Override
    public void onSheetListLoaded(List<SoundSheetModel> list, boolean lastpage) {
        if (list.size() > 0) {
            musicSheetAdapter.refreshData(musicSheetPresenter.getList());
        }
    }

    /**
     * The load start and end callbacks need no UI change here.
     */
    @Override
    public void onSheetStart() {

    }

    @Override
    public void onSheetEnd() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_app_home, container, false);
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    /**
     * cancel(true) keeps onPostExecute of messageTask and meditationTask from running against the
     * fields unbind has just cleared. A cancelled AsyncTask calls onCancelled instead of
     * onPostExecute.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        if (messageTask != null) {
            messageTask.cancel(true);
            messageTask = null;
        }
        if (meditationTask != null) {
            meditationTask.cancel(true);
            meditationTask = null;
        }
    }

    /**
     * Show/hide transactions do not call onResume or onStop, so the banner's
     * startViewAnimator()/stopViewAnimator() pairing is repeated here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            chatMessageDao = new ChatMessageDao(getContext());
            bannerView.startViewAnimator();
        } else {
            bannerView.stopViewAnimator();
        }
    }

    /**
     * Runs on every return to the foreground, refreshing the mini player, the sign button, the
     * meditation record and the unread tip. All steps share one try, so a failure stops the ones
     * after it.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            updateMusicDialog();
            bannerView.startViewAnimator();
            chatMessageDao = new ChatMessageDao(getContext());
            // If the stored time falls on today, the button shows already_sign with its drawable.
            // Otherwise it shows sign with sign_btn_jxjy.
            long last = SpUtil.getLong(getContext(), "sign_everyday_time_last", 0L);
            // 检查今天是否已经签到
            if (DateUtil.isToday(last)) {
                signBtnTv.setText(getString(R.string.already_sign));
                signBtnImg.setImageResource(R.drawable.already_sign_btn);
            } else {
                signBtnTv.setText(getString(R.string.sign));
                signBtnImg.setImageResource(R.drawable.sign_btn_jxjy);
            }
            bannerView.startViewAnimator();
            chatMessageDao = new ChatMessageDao(getContext());
            // Each resume starts a fresh MeditationTask and GetNotReadMessageNums. meditationTask
            // keeps only the newest one, which is the one onDestroyView cancels.
            meditationTask = new MeditationTask().executeOnExecutor(Executors.newCachedThreadPool(), "");
            notReadNumsTask = new GetNotReadMessageNums().executeOnExecutor(Executors.newCachedThreadPool());

        } catch (Exception e) {
            ExCatch.handle(e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Counterpart of the startViewAnimator() call in onResume.
        bannerView.stopViewAnimator();

    }

    @OnClick({R.id.delete_dialog, R.id.land_chat_layout, R.id.linear_layout, R.id.load_more_img, R.id.load_more, R.id.load_more_data_img, R.id.load_more_data, R.id.music_cover, R.id.music_dialog_layout, R.id.play_or_stop, R.id.next_music, R.id.search_btn, R.id.sign_btn, R.id.study_title_lifo, R.id.study_title_peifu, R.id.study_title_bless, R.id.study_title_calendar, R.id.zen_start_zen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_dialog:
                // Closing the panel also pauses playback and stores index_music as false.
                // updateMusicDialog then keeps the panel hidden on later resumes while that flag
                // stays false.
                musicDialogLayout.setVisibility(View.GONE);
                MusicPlayerManage.getInstance(getContext()).pause();
                SpUtil.putBoolean(getContext(), "index_music", false);
                break;
            case R.id.land_chat_layout:
                // A logged-out user gets a no_login toast and the login screen. The lifo and peifu
                // cases below follow the same pattern, while sign_btn opens login without a toast.
                if (UserInfo.isLogin()) {
                    ActivityUtil.start(getContext(), SystemMessageActivity.class);
                } else {
                    Toast.makeText(getContext(), getString(R.string.no_login), Toast.LENGTH_SHORT).show();
                    ActivityUtil.start(getContext(), LoginActivity.class);
                }
                break;
            case R.id.play_or_stop:
            case R.id.music_dialog_layout:
                // Toggles by asking the player, not by reading the icon, so the icon ends up
                // matching the real state. When playing, it pauses and shows index_music_stop;
                // when paused, it plays and shows index_music_play.
                if (MusicPlayerManage.getInstance(getContext()).isPlaying()) {
                    MusicPlayerManage.getInstance(getContext()).pause();
                    mPlayOrStop.setImageResource(R.drawable.index_music_stop);
                } else {
                    MusicPlayerManage.getInstance(getContext()).play();
                    mPlayOrStop.setImageResource(R.drawable.index_music_play);
                }
                break;
            case R.id.next_music:
                try {
                    // After next(), the new current sound is read back and the icon is set to
                    // index_music_play without asking isPlaying. A missing singer shows not_know
                    // here, whereas updateMusicDialog shows an empty string.
                    MusicPlayerManage.getInstance(getContext()).next();
                    DtoSanskritSound nextSound = MusicPlayerManage.getInstance(getContext()).getCurrentSound();
                    if (nextSound != null) {
                        songName.setText(nextSound.getTitle());
                        singerName.setText(TextUtils.isEmpty(nextSound.getSinger()) ? getString(R.string.not_know) : nextSound.getSinger());

                        ImageLoadingManage.loadImage(getContext(), nextSound.getLogoUrl(), musicCover, new GlideCircleTransform(getContext()), R.drawable.music_sheet_bg);

                        mPlayOrStop.setImageResource(R.drawable.index_music_play);
                    }
                } catch (Exception e) {
                    ExCatch.handle(e);
                }
                break;
            case R.id.sign_btn:
                if (UserInfo.isLogin()) {
                    startActivity(new Intent(getContext(), SignActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.study_title_bless:
                startActivity(new Intent(getActivity(), BlessActivity.class));
                break;
            case R.id.study_title_calendar:
                startActivity(new Intent(getActivity(), CalendarActivity.class));
                break;
            case R.id.study_title_lifo:
                if (UserInfo.isLogin()) {
                    startActivity(new Intent(getActivity(), QifuWishActivity.class));
                } else {
                    Toast.makeText(getContext(), getString(R.string.no_login), Toast.LENGTH_SHORT).show();
                    ActivityUtil.start(getContext(), LoginActivity.class);
                }
                break;
            case R.id.study_title_peifu:
                if (UserInfo.isLogin()) {
                    startActivity(new Intent(getActivity(), PeifuNewActivity.class));
                } else {
                    Toast.makeText(getContext(), getString(R.string.no_login), Toast.LENGTH_SHORT).show();
                    ActivityUtil.start(getContext(), LoginActivity.class);
                }
                break;
            case R.id.zen_start_zen:
                // The preference is read on each tap, with false as the default. When true,
                // Meditation starts directly with request code 32; otherwise
                // MeditationPranayamaActivity opens first. SitStart is fired in both branches,
                // alongside the new activity.
                skipPranayama = SpUtil.getBooleanOrDefault(getContext(), "skip_pranayama", false);
                if (skipPranayama) {
                    startActivityForResult(new Intent(getContext(), Meditation.class), 32);
                } else {
                    startActivity(new Intent(getContext(), MeditationPranayamaActivity.class));
                }
                sitStartTask = new SitStart().executeOnExecutor(Executors.newCachedThreadPool());
                break;
            case R.id.load_more_img:
            case R.id.load_more:

                startActivity(new Intent(getContext(), MeditationNumberActivity.class));
                break;
            case R.id.load_more_data_img:
            case R.id.load_more_data:
                startActivity(new Intent(getContext(), MeditationDataActivity.class));
                break;
        }
    }

    /**
     * Fills the tutorial grid from eight hard-coded entries, each with a title, a local drawable
     * from sit1 to sit8 and a video path. No network call is involved, so initData can run it
     * directly. Adding an entry only needs another bean here, and the three-column grid gains a
     * row for every three entries.
     */
    private void loadMeditationTutorials() {
        List<MeditationTutorialBean> list = new ArrayList<>();
        MeditationTutorialBean bean1 = new MeditationTutorialBean();
        bean1.setTitleName("毗卢七支坐");
        bean1.setImgUrl(R.drawable.sit1);
        bean1.setVideoUrl("https://cdn.example/Media/sit/001.mp4");
        list.add(bean1);
        MeditationTutorialBean bean2 = new MeditationTutorialBean();
        bean2.setTitleName("轻松单盘静坐不难");
        bean2.setImgUrl(R.drawable.sit2);
        bean2.setVideoUrl("https://cdn.example/Media/sit/002.mp4");
        list.add(bean2);
        MeditationTutorialBean bean3 = new MeditationTutorialBean();
        bean3.setTitleName("入门开胯束角式蝴蝶式");
        bean3.setImgUrl(R.drawable.sit3);
        bean3.setVideoUrl("https://cdn.example/Media/sit/003.mp4");
        list.add(bean3);
        MeditationTutorialBean bean4 = new MeditationTutorialBean();
        bean4.setTitleName("入门开胯解锁双盘");
        bean4.setImgUrl(R.drawable.sit4);
        bean4.setVideoUrl("https://cdn.example/Media/sit/004.mp4");
        list.add(bean4);
        MeditationTutorialBean bean5 = new MeditationTutorialBean();
        bean5.setTitleName("散盘演示");
        bean5.setImgUrl(R.drawable.sit5);
        bean5.setVideoUrl("https://cdn.example/Media/sit/005.mp4");
        list.add(bean5);
        MeditationTutorialBean bean6 = new MeditationTutorialBean();
        bean6.setTitleName("跨鹤式演示");
        bean6.setImgUrl(R.drawable.sit6);
        bean6.setVideoUrl("https://cdn.example/Media/sit/006.mp4");
        list.add(bean6);
        MeditationTutorialBean bean7 = new MeditationTutorialBean();
        bean7.setTitleName("静坐新手要诀");
        bean7.setImgUrl(R.drawable.sit7);
        bean7.setVideoUrl("https://cdn.example/Media/sit/007.mp4");
        list.add(bean7);
        MeditationTutorialBean bean8 = new MeditationTutorialBean();
        bean8.setTitleName("安全双盘两步自检");
        bean8.setImgUrl(R.drawable.sit8);
        bean8.setVideoUrl("https://cdn.example/Media/sit/008.mp4");
        list.add(bean8);

        meditationTutorialAdapter.refreshData(list);

    }

    /**
     * Builds ten slots, i from 0 to 9, each with offset 6 - i: i = 0 gets offset 6, i = 6 gets 0
     * and i = 9 gets -3. Each starts unselected (state 0), with times and minutes at ZenDate
     * defaults until MeditationTask merges server data. clear() first keeps the list at ten
     * entries if this runs again.
     */
    private void initZenDates() {
        zenDates.clear();
        for (int i = 0; i <= 9; i++) {
            ZenDate zenDate = new ZenDate();
            zenDate.setDate(DateUtil.getDateByOffset(6 - i));
            zenDate.setCreateTime(DateUtil.getCreateTimeByOffset(6 - i));
            zenDate.setState(0);
            zenDates.add(zenDate);
        }
    }

    /**
     * Marks position as the only selected slot (state 1) and writes its times and minutes into the
     * record texts. A position outside 0 to 9 deselects every slot and leaves the texts untouched.
     * Example: if slot 6 has times 0, zenDateText shows zuochan_no. With times 2 and 30 minutes,
     * zenCount formats 2, and both zenTotalTimes and zenDateText format 30.
     */
    @SuppressLint("SetTextI18n")
    private void selectZenDate(int position) {
        try {
            for (int i = 0; i < zenDates.size(); i++) {
                if (i == position) {
                    zenDates.get(i).setState(1);
                    zenSelectTime.setText(getString(R.string.meditation_data));
                    zenCount.setText(String.format(getString(R.string.zuochan_cishu), zenDates.get(i).getTimes()));
                    zenTotalTimes.setText(String.format(getString(R.string.zuochan_shijian), zenDates.get(i).getTotalMinutes()));
                    if (zenDates.get(i).getTimes() == 0) {
                        zenDateText.setText(getString(R.string.zuochan_no));
                    } else {
                        zenDateText.setText(String.format(getString(R.string.zuochan_chang), zenDates.get(i).getTotalMinutes()));
                    }
                } else {
                    zenDates.get(i).setState(0);
                }
            }
        } catch (Exception e) {
            ExCatch.handle(e);
        }

    }
//==================================================AsyncTask=================================================================

    private class ListMessageVip extends AsyncTask<Integer, Void, List<DtoSysMessage>> {

        /**
         * The callers' 1 and 10 become the two arguments of AppCallPost.ListMessageVip. DataHandle
         * starts from an empty list and appCallPost parses the reply with the TypeToken. Any
         * exception yields null.
         */
        @Override
        protected List<DtoSysMessage> doInBackground(Integer... params) {
            try {
                DataHandle<List<DtoSysMessage>> dataHandle = new DataHandle<List<DtoSysMessage>>(new ArrayList<DtoSysMessage>());
                AppCall appCall = AppCallPost.ListMessageVip(params[0], params[1]);
                dataHandle = dataHandle.appCallPost(appCall, new TypeToken<List<DtoSysMessage>>() {
                }.getType());
                return dataHandle.getResult();
            } catch (Exception e) {
                ExCatch.handle(e);
                return null;
            }
        }

        /**
         * A null list from a failed call throws at list.size() inside the try and is passed to
         * ExCatch.handle, leaving the message layout as it was.
         */
        @Override
        protected void onPostExecute(List<DtoSysMessage> list) {
            super.onPostExecute(list);
            try {
                // An empty list hides the layout. One message calls stopViewAnimator(); more than
                // one calls startViewAnimator().
                if (list.size() > 0) {
                    bannerViewMessageLayout.setVisibility(View.VISIBLE);
                    showSystemMessages(list); // 展示上方动态显示的消息（公告）
                    if (list.size() > 1) {
                        bannerViewMessage.startViewAnimator();
                    } else {
                        bannerViewMessage.stopViewAnimator();
                    }
                } else {
                    bannerViewMessageLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ExCatch.handle(e);
            }
        }
    }

    /**
     * Posts AppCallPost.SitStart on a worker thread, with false as the DataHandle default. The
     * class has no onPostExecute, so nothing on screen changes when it completes.
     */
    private class SitStart extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                DataHandle<Boolean> dataHandle = new DataHandle<Boolean>(false);

                AppCall appCall = AppCallPost.SitStart();

                Type t = new TypeToken<Boolean>() {
                }.getType();

                dataHandle = dataHandle.appCallPost(appCall, t);

                return dataHandle.getResult();
            } catch (Exception e) {
                ExCatch.handle(e);
                return null;
            }
        }

    }

    private class ListCurSit extends AsyncTask<Integer, Void, List<DtoSitUserBean>> {
        /**
         * Total taken from the reply's RowCount key. It is written on the worker thread in
         * doInBackground, read in onPostExecute, and shown in meditationMember in place of
         * infos.size().
         */
        int rowCount = 0;

        @Override
        protected List<DtoSitUserBean> doInBackground(Integer... params) {
            try {
                DataHandle<List<DtoSitUserBean>> dataHandle = new DataHandle<List<DtoSitUserBean>>(new ArrayList<DtoSitUserBean>());
                AppCall appCall = AppCallPost.ListCurSit(params[0], params[1]);
                dataHandle = dataHandle.appCallPost(appCall, new TypeToken<List<DtoSitUserBean>>() {
                }.getType());
                List<DtoSitUserBean> result = dataHandle.getResult();
                // RowCount is read from the raw reply JSON, which getAppcallJson returns alongside
                // the typed result. If the key is missing, getInt throws and the whole call
                // returns null.
                JSONObject jsonObject = new JSONObject(dataHandle.getAppcallJson());
                rowCount = jsonObject.getInt("RowCount");
                return result;
            } catch (Exception e) {
                ExCatch.handle(e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<DtoSitUserBean> infos) {
            super.onPostExecute(infos);
            try {
                // A null result throws here and falls to the catch, leaving both views as they
                // were. An empty list hides the header layout and the grid.
                if (infos.size() > 0) {
                    meditationNumberAdapter.refreshData(infos);
                    meditationMember.setText(String.format(getString(R.string.meditation_number), rowCount));
                    meditationNumberLayout.setVisibility(View.VISIBLE);
                    meditationNumberRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    meditationNumberLayout.setVisibility(View.GONE);
                    meditationNumberRecyclerView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ExCatch.handle(e);
            }
        }
    }

    /**
     * Fetches meditation records and merges them into zenDates. It returns 10003 when the call
     * reports UsePool and success after a merge. It returns an empty string for a null call, a
     * call error (kept in error) or an exception. onPostExecute does not look at the returned
     * value.
     */
    private class MeditationTask extends AsyncTask<String, String, String> {
        String error = "";

        @Override
        protected String doInBackground(String... params) {
            try {
                MainApplication.responseSign = PreferencesUtils.getString(getContext(), "ZenFragment");
                MainApplication.responseSign = "";
                AppCall call = SitInMeditation.sitInMeditationList(1, 10);
                if (null != call) {
                    if ("".equals(call.Error)) {
                        if (call.UsePool) {
                            return "10003";
                        } else {
                            Gson gson = new Gson();
                            String json = gson.toJson(call.Result);
                            JSONObject jsonObject = new JSONObject(json);
                            JSONArray jsonArray = jsonObject.getJSONArray("Rows");
                            // The reply's ResponseSign is saved under the ZenFragment preference
                            // key before the rows are merged.
                            PreferencesUtils.putString(getContext(), "ZenFragment", call.ResponseSign);
                            // 把服务端返回的坐禅记录合并到本地日期列表中
                            for (int i = 0; i < jsonArray.length(); i++) {
                                ZenDate zenDate = gson.fromJson(jsonArray.getString(i), ZenDate.class);
                                for (ZenDate date : zenDates) {
                                    // Matching is by substring: when a server CreateTime contains
                                    // a slot's createTime, that slot gets the row's times,
                                    // duration and minutes, and break stops at the first match.
                                    // Rows that match no slot are dropped, and slots that no row
                                    // matches keep their previous values.
                                    if (zenDate.getCreateTime().contains(date.getCreateTime())) {
                                        date.setTimes(zenDate.getTimes());
                                        date.setTotalDuration(zenDate.getTotalDuration());
                                        date.setTotalMinutes(zenDate.getTotalMinutes());
                                        break;
                                    }
                                }

                            }
                            return "success";
                        }
                    } else {
                        error = call.Error;
                    }
                }
            } catch (Exception e) {
                ExCatch.handle(e);
            }

            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // Calls selectZenDate(6) whatever the result, redrawing slot 6 so merged numbers
                // appear. After a failure it redraws the unchanged values.
                selectZenDate(6);
            } catch (Exception e) {
                ExCatch.handle(e);
            }

        }
    }

    private class GetBannerPost extends AsyncTask<Integer, Void, List<StudyBannerBean>> {
        @Override
        protected List<StudyBannerBean> doInBackground(Integer... params) {
            try {
                DataHandle<List<StudyBannerBean>> dataHandle = new DataHandle<List<StudyBannerBean>>(new ArrayList<StudyBannerBean>());

                AppCall appCall = AppCallPost.ListByType(91);

                Type t = new TypeToken<List<StudyBannerBean>>() {
                }.getType();
                dataHandle = dataHandle.appCallPost(appCall, t);
                return dataHandle.getResult();
            } catch (Exception e) {
                ExCatch.handle(e);
                return null;
            }

        }

        @Override
        protected void onPostExecute(List<StudyBannerBean> studyBannerBeans) {
            super.onPostExecute(studyBannerBeans);
            // A null list from a failed call and an empty list both leave the carousel untouched.
            // A null getContext() means the fragment is detached, so no adapter is built then. The
            // carousel's page count is the list size.
            if (studyBannerBeans != null) {
                try {
                    if (studyBannerBeans.size() != 0 && getContext() != null) {
                        ScrollPagerAdapter pagerAdapter = new ScrollPagerAdapter(getContext(), studyBannerBeans);
                        mCarouselFigureView.setCarouselFigureView(pagerAdapter, studyBannerBeans.size());
                    }
                } catch (Exception e) {
                    // Exceptions here are printed with printStackTrace instead of going to
                    // ExCatch.handle as in the other tasks.
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * 展示上方动态显示的消息（公告）
     */
    public void showSystemMessages(List<DtoSysMessage> infos) {
        try {
            // Only getContents() of each message is shown. The click listener ignores data and
            // position, so every item opens the same SystemMessageActivity.
            List<String> datas = new ArrayList<>();
            for (int i = 0; i < infos.size(); i++) {
                datas.add(infos.get(i).getContents());
            }
            bannerViewMessage.setDatas(datas);
            bannerViewMessage.setItemOnClickListener(new ITextBannerItemClickListener() {
                @Override
                public void onItemClick(String data, int position) {
                    startActivity(new Intent(getContext(), SystemMessageActivity.class));
                }
            });
        } catch (Exception e) {
            ExCatch.handle(e);
        }

    }

    private class GetNotReadMessageNums extends AsyncTask<Void, Void, Integer> {
        @Override
        protected Integer doInBackground(Void... params) {
            try {
                // Exceptions fall through to return 0, which hides the tip just as a real zero
                // count does.
                DataHandle<Integer> dataHandle = new DataHandle<Integer>(0);
                AppCall appCall = AppCallPost.GetNotReadMessageNums();
                Type t = new TypeToken<Integer>() {
                }.getType();
                dataHandle = dataHandle.appCallPost(appCall, t);
                return dataHandle.getResult();
            } catch (Exception e) {
                ExCatch.handle(e);
            }

            return 0;
        }

        @Override
        protected void onPostExecute(Integer count) {
            super.onPostExecute(count);
            try {
                // The tip shows only for a logged-in user with a non-zero count. A logged-out user
                // never sees it, whatever count the server reports.
                notReadCount = count;
                if (UserInfo.isLogin()) {
                    if (notReadCount != 0) {
                        mLandChatTip.setVisibility(View.VISIBLE);
                    } else {
                        mLandChatTip.setVisibility(View.GONE);
                    }
                } else {
                    mLandChatTip.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ExCatch.handle(e);
            }

        }
    }

    /**
     * 展示banner消息
     *
     * @param list banner entries to display
     */
    public void showTextBanners(List<TextBannerBean> list) {
        try {
            List<String> datas = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                datas.add(list.get(i).getContents());
            }
            // An empty list hides bannerView and skips setDatas, so the banner's previous data
            // stays in place.
            if (datas.size() > 0) {
                bannerView.setVisibility(View.VISIBLE);
                bannerView.setDatas(datas);
            } else {
                bannerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ExCatch.handle(e);
        }
    }

    private class GetTextBannerInfo extends AsyncTask<Void, Void, List<TextBannerBean>> {
        @Override
        protected List<TextBannerBean> doInBackground(Void... params) {
            try {
                // Returns null without a request when Common.isNetworkAvailable is false, and also
                // on any exception. onPostExecute skips null, so the banner keeps whatever
                // visibility and data it had.
                if (!Common.isNetworkAvailable(getContext())) {
                    return null;
                }
                DataHandle<List<TextBannerBean>> dataHandle = new DataHandle<List<TextBannerBean>>(new ArrayList<TextBannerBean>());
                AppCall appCall = AppCallPost.getTextBanner();
                Type t = new TypeToken<List<TextBannerBean>>() {
                }.getType();
                dataHandle = dataHandle.appCallPost(appCall, t);
                return dataHandle.getResult();
            } catch (Exception e) {
                ExCatch.handle(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<TextBannerBean> list) {
            super.onPostExecute(list);
            if (list != null) {
                showTextBanners(list);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMessage events) {
    }


}
