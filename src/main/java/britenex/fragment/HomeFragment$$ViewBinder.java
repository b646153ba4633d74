/*
 * Wires HomeFragment's layout to its fields and click handler. bind looks up each of 52 view ids
 * inside the inflated source, casts each to its field's declared type and stores it on the target.
 * For 18 of those views it also attaches a debouncing listener that forwards the clicked View to
 * target.onViewClicked. unbind undoes only the field half, setting the same 52 fields back to
 * null. HomeFragment reaches these two methods through ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView.
 */
package britenex.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import britenex.buddha.R;
import britenex.buddha.view.carouselfigure.view.CarouselFigureView;
import britenex.buddha.widget.RoundImage;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;

/**
 * Generic over T so the same binder can serve subclasses of HomeFragment. It assigns fields
 * directly, which is why every bound field in HomeFragment is declared package-visible rather than
 * private.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view inflated in onCreateView, and finder resolves ids against it. Steps
   * run top to bottom, and findRequiredView throws as soon as an id is absent. A layout missing
   * one view therefore leaves every earlier field set and every later one unset.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each click listener reports its own v
    // parameter rather than this variable, so reassigning it further down does not change what an
    // earlier listener passes on.
    View view;
    // The quoted description only feeds the exception message, naming the field that could not be
    // bound. castView repeats it when the view exists but is not a CarouselFigureView.
    view = finder.findRequiredView(source, R.id.carousel_figure_view, "field 'mCarouselFigureView'");
    target.mCarouselFigureView = finder.castView(view, R.id.carousel_figure_view, "field 'mCarouselFigureView'");
    // mStatusBarView and mLandChatTip are declared as plain View, so no castView step is needed
    // and the found view is stored as it is.
    view = finder.findRequiredView(source, R.id.status_bar_fix, "field 'mStatusBarView'");
    target.mStatusBarView = view;
    view = finder.findRequiredView(source, R.id.land_chat_tip, "field 'mLandChatTip'");
    target.mLandChatTip = view;
    view = finder.findRequiredView(source, R.id.banner_view, "field 'bannerView'");
    target.bannerView = finder.castView(view, R.id.banner_view, "field 'bannerView'");
    // The description names both the field and onViewClicked because this one view serves both. A
    // missing music_cover therefore fails before either the field or the listener is set.
    view = finder.findRequiredView(source, R.id.music_cover, "field 'musicCover' and method 'onViewClicked'");
    target.musicCover = finder.castView(view, R.id.music_cover, "field 'musicCover'");
    // Each listener is a new anonymous DebouncingOnClickListener whose doClick passes the tapped
    // view, so onViewClicked can tell the sources apart by getId(). The debouncing drops a click
    // that arrives before ButterKnife's posted re-enable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        // target is bind's final parameter captured by this listener, so a click always reaches
        // the fragment instance that was bound.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.song_name, "field 'songName'");
    target.songName = finder.castView(view, R.id.song_name, "field 'songName'");
    view = finder.findRequiredView(source, R.id.singer_name, "field 'singerName'");
    target.singerName = finder.castView(view, R.id.singer_name, "field 'singerName'");
    // music_dialog_layout and play_or_stop both route to onViewClicked, where they share one case
    // that toggles playback.
    view = finder.findRequiredView(source, R.id.music_dialog_layout, "field 'musicDialogLayout' and method 'onViewClicked'");
    target.musicDialogLayout = finder.castView(view, R.id.music_dialog_layout, "field 'musicDialogLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.play_or_stop, "field 'mPlayOrStop' and method 'onViewClicked'");
    target.mPlayOrStop = finder.castView(view, R.id.play_or_stop, "field 'mPlayOrStop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // There are two TextBannerView fields. banner_view carries the text banners and
    // banner_view_message the system messages; the castView type check applies to each separately.
    view = finder.findRequiredView(source, R.id.banner_view_message, "field 'bannerViewMessage'");
    target.bannerViewMessage = finder.castView(view, R.id.banner_view_message, "field 'bannerViewMessage'");
    view = finder.findRequiredView(source, R.id.banner_view_message_layout, "field 'bannerViewMessageLayout'");
    target.bannerViewMessageLayout = finder.castView(view, R.id.banner_view_message_layout, "field 'bannerViewMessageLayout'");
    // Recycler views are only found and cast here. Their layout manager and adapter are attached
    // later by the fragment.
    view = finder.findRequiredView(source, R.id.sleepiness_music_recycler_view, "field 'mSleepinessMusicRecyclerView'");
    target.mSleepinessMusicRecyclerView = finder.castView(view, R.id.sleepiness_music_recycler_view, "field 'mSleepinessMusicRecyclerView'");
    view = finder.findRequiredView(source, R.id.sign_btn_img, "field 'signBtnImg'");
    target.signBtnImg = finder.castView(view, R.id.sign_btn_img, "field 'signBtnImg'");
    view = finder.findRequiredView(source, R.id.sign_btn_tv, "field 'signBtnTv'");
    target.signBtnTv = finder.castView(view, R.id.sign_btn_tv, "field 'signBtnTv'");
    view = finder.findRequiredView(source, R.id.dates, "field 'dates'");
    target.dates = finder.castView(view, R.id.dates, "field 'dates'");
    view = finder.findRequiredView(source, R.id.land_chat_iv, "field 'landChatIv'");
    target.landChatIv = finder.castView(view, R.id.land_chat_iv, "field 'landChatIv'");
    // land_chat_iv above is bound as a field only; land_chat_layout is the view that receives the
    // click listener.
    view = finder.findRequiredView(source, R.id.land_chat_layout, "field 'landChatLayout' and method 'onViewClicked'");
    target.landChatLayout = finder.castView(view, R.id.land_chat_layout, "field 'landChatLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = finder.castView(view, R.id.search_btn, "field 'searchBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sign_btn, "field 'signBtn' and method 'onViewClicked'");
    target.signBtn = finder.castView(view, R.id.sign_btn, "field 'signBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // qifu, peifu, bless and calendar are bound as fields only. The clickable views are their
    // study_title_* counterparts, each bound right after.
    view = finder.findRequiredView(source, R.id.qifu, "field 'qifu'");
    target.qifu = finder.castView(view, R.id.qifu, "field 'qifu'");
    view = finder.findRequiredView(source, R.id.study_title_lifo, "field 'studyTitleLifo' and method 'onViewClicked'");
    target.studyTitleLifo = finder.castView(view, R.id.study_title_lifo, "field 'studyTitleLifo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.peifu, "field 'peifu'");
    target.peifu = finder.castView(view, R.id.peifu, "field 'peifu'");
    view = finder.findRequiredView(source, R.id.study_title_peifu, "field 'studyTitlePeifu' and method 'onViewClicked'");
    target.studyTitlePeifu = finder.castView(view, R.id.study_title_peifu, "field 'studyTitlePeifu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.top_layout, "field 'topLayout'");
    view = finder.findRequiredView(source, R.id.bless, "field 'bless'");
    target.bless = finder.castView(view, R.id.bless, "field 'bless'");
    view = finder.findRequiredView(source, R.id.study_title_bless, "field 'studyTitleBless' and method 'onViewClicked'");
    target.studyTitleBless = finder.castView(view, R.id.study_title_bless, "field 'studyTitleBless'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.calendar, "field 'calendar'");
    target.calendar = finder.castView(view, R.id.calendar, "field 'calendar'");
    view = finder.findRequiredView(source, R.id.study_title_calendar, "field 'studyTitleCalendar' and method 'onViewClicked'");
    target.studyTitleCalendar = finder.castView(view, R.id.study_title_calendar, "field 'studyTitleCalendar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.chan_tv, "field 'chanTv'");
    target.chanTv = finder.castView(view, R.id.chan_tv, "field 'chanTv'");
    view = finder.findRequiredView(source, R.id.meditation_member, "field 'meditationMember'");
    target.meditationMember = finder.castView(view, R.id.meditation_member, "field 'meditationMember'");
    // load_more and load_more_img both get listeners and land in one shared case in onViewClicked,
    // so either one opens the same screen.
    view = finder.findRequiredView(source, R.id.load_more, "field 'loadMore' and method 'onViewClicked'");
    target.loadMore = finder.castView(view, R.id.load_more, "field 'loadMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.load_more_img, "field 'loadMoreImg' and method 'onViewClicked'");
    target.loadMoreImg = finder.castView(view, R.id.load_more_img, "field 'loadMoreImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.meditation_number_recycler_view, "field 'meditationNumberRecyclerView'");
    target.meditationNumberRecyclerView = finder.castView(view, R.id.meditation_number_recycler_view, "field 'meditationNumberRecyclerView'");
    view = finder.findRequiredView(source, R.id.meditation_number_layout, "field 'meditationNumberLayout'");
    target.meditationNumberLayout = finder.castView(view, R.id.meditation_number_layout, "field 'meditationNumberLayout'");
    view = finder.findRequiredView(source, R.id.chan_tv_1, "field 'chanTv1'");
    target.chanTv1 = finder.castView(view, R.id.chan_tv_1, "field 'chanTv1'");
    view = finder.findRequiredView(source, R.id.zen_select_time, "field 'zenSelectTime'");
    target.zenSelectTime = finder.castView(view, R.id.zen_select_time, "field 'zenSelectTime'");
    // The load_more_data text and image form a second pair of this kind, sharing one case in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.load_more_data, "field 'loadMoreData' and method 'onViewClicked'");
    target.loadMoreData = finder.castView(view, R.id.load_more_data, "field 'loadMoreData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.load_more_data_img, "field 'loadMoreDataImg' and method 'onViewClicked'");
    target.loadMoreDataImg = finder.castView(view, R.id.load_more_data_img, "field 'loadMoreDataImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.zen_count, "field 'zenCount'");
    target.zenCount = finder.castView(view, R.id.zen_count, "field 'zenCount'");
    view = finder.findRequiredView(source, R.id.zen_total_times, "field 'zenTotalTimes'");
    target.zenTotalTimes = finder.castView(view, R.id.zen_total_times, "field 'zenTotalTimes'");
    view = finder.findRequiredView(source, R.id.zen_date_text, "field 'zenDateText'");
    target.zenDateText = finder.castView(view, R.id.zen_date_text, "field 'zenDateText'");
    view = finder.findRequiredView(source, R.id.zen_start_zen, "field 'zenStartZen' and method 'onViewClicked'");
    target.zenStartZen = finder.castView(view, R.id.zen_start_zen, "field 'zenStartZen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.chan_tv2, "field 'chanTv2'");
    target.chanTv2 = finder.castView(view, R.id.chan_tv2, "field 'chanTv2'");
    // Unlike load_more and load_more_img, the views load_more1 and load_more_img1 get no listener,
    // and their ids are absent from onViewClicked's switch.
    view = finder.findRequiredView(source, R.id.load_more1, "field 'loadMore1'");
    target.loadMore1 = finder.castView(view, R.id.load_more1, "field 'loadMore1'");
    view = finder.findRequiredView(source, R.id.load_more_img1, "field 'loadMoreImg1'");
    target.loadMoreImg1 = finder.castView(view, R.id.load_more_img1, "field 'loadMoreImg1'");
    view = finder.findRequiredView(source, R.id.meditation_tutorial_recycler_view, "field 'meditationTutorialRecyclerView'");
    target.meditationTutorialRecyclerView = finder.castView(view, R.id.meditation_tutorial_recycler_view, "field 'meditationTutorialRecyclerView'");
    view = finder.findRequiredView(source, R.id.linear_layout, "field 'linearLayout' and method 'onViewClicked'");
    target.linearLayout = finder.castView(view, R.id.linear_layout, "field 'linearLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.next_music, "field 'nextMusic' and method 'onViewClicked'");
    target.nextMusic = finder.castView(view, R.id.next_music, "field 'nextMusic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // delete_dialog is the last click-bound view. That makes 18 views with listeners, matching the
    // 18 ids in the @OnClick list on onViewClicked.
    view = finder.findRequiredView(source, R.id.delete_dialog, "field 'deleteDialog' and method 'onViewClicked'");
    target.deleteDialog = finder.castView(view, R.id.delete_dialog, "field 'deleteDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    // smart_refresh is bound last. The fragment sets its refresh listener in initData, which runs
    // after this binding.
    view = finder.findRequiredView(source, R.id.smart_refresh, "field 'smartRefresh'");
    target.smartRefresh = finder.castView(view, R.id.smart_refresh, "field 'smartRefresh'");
  }

  /**
   * Called from ButterKnife.unbind in onDestroyView. Only the fields are cleared; the click
   * listeners installed by bind stay attached to their views. Any code that reads these fields
   * after this point, such as an AsyncTask callback arriving late, sees null.
   */
  @Override public void unbind(T target) {
    // Fields are cleared in the same order they were bound, 52 in all. A field added to bind needs
    // its matching null assignment here.
    target.mCarouselFigureView = null;
    target.mStatusBarView = null;
    target.mLandChatTip = null;
    target.bannerView = null;
    target.musicCover = null;
    target.songName = null;
    target.singerName = null;
    target.musicDialogLayout = null;
    target.mPlayOrStop = null;
    target.bannerViewMessage = null;
    target.bannerViewMessageLayout = null;
    target.mSleepinessMusicRecyclerView = null;
    target.signBtnImg = null;
    target.signBtnTv = null;
    target.dates = null;
    target.landChatIv = null;
    target.landChatLayout = null;
    target.searchBtn = null;
    target.signBtn = null;
    target.qifu = null;
    target.studyTitleLifo = null;
    target.peifu = null;
    target.studyTitlePeifu = null;
    target.topLayout = null;
    target.bless = null;
    target.studyTitleBless = null;
    target.calendar = null;
    target.studyTitleCalendar = null;
    target.bottomLayout = null;
    target.chanTv = null;
    target.meditationMember = null;
    target.loadMore = null;
    target.loadMoreImg = null;
    target.meditationNumberRecyclerView = null;
    target.meditationNumberLayout = null;
    target.chanTv1 = null;
    target.zenSelectTime = null;
    target.loadMoreData = null;
    target.loadMoreDataImg = null;
    target.zenCount = null;
    target.zenTotalTimes = null;
    target.zenDateText = null;
    target.zenStartZen = null;
    target.chanTv2 = null;
    target.loadMore1 = null;
    target.loadMoreImg1 = null;
    target.meditationTutorialRecyclerView = null;
    target.linearLayout = null;
    target.nextMusic = null;
    target.deleteDialog = null;
    target.ll = null;
    target.smartRefresh = null;
  }
}
