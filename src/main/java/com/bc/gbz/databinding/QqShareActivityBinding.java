/*
 * Gives typed access to the views of the qq_share_activity layout, so callers need no findViewById
 * calls of their own. An instance comes from inflate, which builds the layout and hands its root
 * to bind, or from bind directly on a view that is already inflated. bind resolves all thirty-four
 * child views by id in a fixed order and stops at the first one that is absent. The references are
 * stored once in final fields and never looked up again, so they stay tied to the single view tree
 * given to bind, whose root must be a LinearLayout.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;

/**
 * Holds one reference per required child view; the constructor is private, so instances come only
 * from bind.
 */
public final class QqShareActivityBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot and never searched for by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, these check boxes are set by bind and are never null, because
   * bind throws instead of building an instance when a lookup comes back empty.
   */
  @NonNull
  public final CheckBox checkBoxQzoneAutoOpen;

  @NonNull
  public final CheckBox checkBoxQzoneItemHide;

  @NonNull
  public final EditText etShareqqAudioUrl;

  @NonNull
  public final EditText etShareqqMiniProgramAppid;

  @NonNull
  public final EditText etShareqqMiniProgramPath;

  @NonNull
  public final EditText etShareqqMiniProgramType;

  /**
   * Containers are exposed as LinearLayout, so a caller can act on a whole group of views in one
   * call, for example by toggling its visibility.
   */
  @NonNull
  public final LinearLayout qqshareAppNameContainer;

  @NonNull
  public final LinearLayout qqshareAppidContainer;

  @NonNull
  public final LinearLayout qqshareArkInfoContainer;

  @NonNull
  public final LinearLayout qqshareAudioUrlContainer;

  @NonNull
  public final LinearLayout qqshareImageUrlContainer;

  @NonNull
  public final LinearLayout qqshareMiniProgramPathContainer;

  @NonNull
  public final LinearLayout qqshareMiniProgramTypeContainer;

  @NonNull
  public final LinearLayout qqshareSummaryContainer;

  @NonNull
  public final LinearLayout qqshareTargetUrlContainer;

  @NonNull
  public final LinearLayout qqshareTitleContainer;

  /**
   * The field name mirrors its resource id qzone_specail_radio_container, spelling included.
   */
  @NonNull
  public final LinearLayout qzoneSpecailRadioContainer;

  /**
   * Radio buttons are stored one by one and no group reference is held, so which button is checked
   * has to be read from each button.
   */
  @NonNull
  public final RadioButton radioBtnDefaultArk;

  @NonNull
  public final RadioButton radioBtnEmptyArk;

  @NonNull
  public final RadioButton radioBtnLocalImage;

  @NonNull
  public final RadioButton radioBtnNetImage;

  @NonNull
  public final RadioButton radioBtnShareTypeAudio;

  @NonNull
  public final RadioButton radioBtnShareTypeDefault;

  @NonNull
  public final RadioButton radioBtnShareTypeImage;

  @NonNull
  public final RadioButton radioBtnShareTypeMiniProgram;

  /**
   * No parsing or validation happens here; the EditText fields give back their text exactly as
   * entered to whoever holds the binding.
   */
  @NonNull
  public final EditText shareqqAppName;

  @NonNull
  public final EditText shareqqArkEdit;

  /**
   * The only Button bound here; the binding attaches no listeners, so any click handling must be
   * set by the holder of the instance.
   */
  @NonNull
  public final Button shareqqCommit;

  @NonNull
  public final EditText shareqqImageUrl;

  @NonNull
  public final EditText shareqqSummary;

  @NonNull
  public final EditText shareqqTargetUrl;

  @NonNull
  public final EditText shareqqTitle;

  @NonNull
  public final TextView tvQzoneSpecialItems;

  @NonNull
  public final TextView tvSummary;

  /**
   * Only stores the views that bind already resolved; it checks nothing itself, so the non-null
   * guarantee comes from bind alone.
   */
  private QqShareActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBoxQzoneAutoOpen, @NonNull CheckBox checkBoxQzoneItemHide,
      @NonNull EditText etShareqqAudioUrl, @NonNull EditText etShareqqMiniProgramAppid,
      @NonNull EditText etShareqqMiniProgramPath, @NonNull EditText etShareqqMiniProgramType,
      @NonNull LinearLayout qqshareAppNameContainer, @NonNull LinearLayout qqshareAppidContainer,
      @NonNull LinearLayout qqshareArkInfoContainer, @NonNull LinearLayout qqshareAudioUrlContainer,
      @NonNull LinearLayout qqshareImageUrlContainer,
      @NonNull LinearLayout qqshareMiniProgramPathContainer,
      @NonNull LinearLayout qqshareMiniProgramTypeContainer,
      @NonNull LinearLayout qqshareSummaryContainer,
      @NonNull LinearLayout qqshareTargetUrlContainer, @NonNull LinearLayout qqshareTitleContainer,
      @NonNull LinearLayout qzoneSpecailRadioContainer, @NonNull RadioButton radioBtnDefaultArk,
      @NonNull RadioButton radioBtnEmptyArk, @NonNull RadioButton radioBtnLocalImage,
      @NonNull RadioButton radioBtnNetImage, @NonNull RadioButton radioBtnShareTypeAudio,
      @NonNull RadioButton radioBtnShareTypeDefault, @NonNull RadioButton radioBtnShareTypeImage,
      @NonNull RadioButton radioBtnShareTypeMiniProgram, @NonNull EditText shareqqAppName,
      @NonNull EditText shareqqArkEdit, @NonNull Button shareqqCommit,
      @NonNull EditText shareqqImageUrl, @NonNull EditText shareqqSummary,
      @NonNull EditText shareqqTargetUrl, @NonNull EditText shareqqTitle,
      @NonNull TextView tvQzoneSpecialItems, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.checkBoxQzoneAutoOpen = checkBoxQzoneAutoOpen;
    this.checkBoxQzoneItemHide = checkBoxQzoneItemHide;
    this.etShareqqAudioUrl = etShareqqAudioUrl;
    this.etShareqqMiniProgramAppid = etShareqqMiniProgramAppid;
    this.etShareqqMiniProgramPath = etShareqqMiniProgramPath;
    this.etShareqqMiniProgramType = etShareqqMiniProgramType;
    this.qqshareAppNameContainer = qqshareAppNameContainer;
    this.qqshareAppidContainer = qqshareAppidContainer;
    this.qqshareArkInfoContainer = qqshareArkInfoContainer;
    this.qqshareAudioUrlContainer = qqshareAudioUrlContainer;
    this.qqshareImageUrlContainer = qqshareImageUrlContainer;
    this.qqshareMiniProgramPathContainer = qqshareMiniProgramPathContainer;
    this.qqshareMiniProgramTypeContainer = qqshareMiniProgramTypeContainer;
    this.qqshareSummaryContainer = qqshareSummaryContainer;
    this.qqshareTargetUrlContainer = qqshareTargetUrlContainer;
    this.qqshareTitleContainer = qqshareTitleContainer;
    this.qzoneSpecailRadioContainer = qzoneSpecailRadioContainer;
    this.radioBtnDefaultArk = radioBtnDefaultArk;
    this.radioBtnEmptyArk = radioBtnEmptyArk;
    this.radioBtnLocalImage = radioBtnLocalImage;
    this.radioBtnNetImage = radioBtnNetImage;
    this.radioBtnShareTypeAudio = radioBtnShareTypeAudio;
    this.radioBtnShareTypeDefault = radioBtnShareTypeDefault;
    this.radioBtnShareTypeImage = radioBtnShareTypeImage;
    this.radioBtnShareTypeMiniProgram = radioBtnShareTypeMiniProgram;
    this.shareqqAppName = shareqqAppName;
    this.shareqqArkEdit = shareqqArkEdit;
    this.shareqqCommit = shareqqCommit;
    this.shareqqImageUrl = shareqqImageUrl;
    this.shareqqSummary = shareqqSummary;
    this.shareqqTargetUrl = shareqqTargetUrl;
    this.shareqqTitle = shareqqTitle;
    this.tvQzoneSpecialItems = tvQzoneSpecialItems;
    this.tvSummary = tvSummary;
  }

  /**
   * Returns the same root that was passed to bind, ready for a call such as setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attaching, so the root gets no layout params from
   * a parent and must be added by the caller.
   */
  @NonNull
  public static QqShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.qq_share_activity and binds it; parent may be null only when attachToParent
   * is false, because addView is called on it otherwise.
   */
  @NonNull
  public static QqShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params for the root
    // and bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.qq_share_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookup is left to bind, so both inflate paths and direct binding go through one set
    // of checks.
    return bind(root);
  }

  /**
   * Expects the root of a qq_share_activity tree; a view from any other layout fails at the first
   * id it lacks.
   */
  @NonNull
  public static QqShareActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the error message needs.
    int id;
    // The labeled block is the single exit for every lookup failure: a null result breaks out,
    // skips the return and falls through to the throw.
    missingId: {
      // Each step writes id before searching, so id always matches the view just looked for;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has that id.
      id = R.id.checkBox_qzone_auto_open;
      CheckBox checkBoxQzoneAutoOpen = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first miss, so only one id is reported even when several are absent;
      // if both checkBox_qzone_item_hide and tv_summary were gone, the message would name only
      // checkBox_qzone_item_hide.
      if (checkBoxQzoneAutoOpen == null) {
        break missingId;
      }

      id = R.id.checkBox_qzone_item_hide;
      CheckBox checkBoxQzoneItemHide = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxQzoneItemHide == null) {
        break missingId;
      }

      id = R.id.et_shareqq_audioUrl;
      EditText etShareqqAudioUrl = ViewBindings.findChildViewById(rootView, id);
      if (etShareqqAudioUrl == null) {
        break missingId;
      }

      id = R.id.et_shareqq_mini_program_appid;
      EditText etShareqqMiniProgramAppid = ViewBindings.findChildViewById(rootView, id);
      if (etShareqqMiniProgramAppid == null) {
        break missingId;
      }

      id = R.id.et_shareqq_mini_program_path;
      EditText etShareqqMiniProgramPath = ViewBindings.findChildViewById(rootView, id);
      if (etShareqqMiniProgramPath == null) {
        break missingId;
      }

      id = R.id.et_shareqq_mini_program_type;
      EditText etShareqqMiniProgramType = ViewBindings.findChildViewById(rootView, id);
      if (etShareqqMiniProgramType == null) {
        break missingId;
      }

      id = R.id.qqshare_appName_container;
      LinearLayout qqshareAppNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (qqshareAppNameContainer == null) {
        break missingId;
      }

      id = R.id.qqshare_appid_container;
      LinearLayout qqshareAppidContainer = ViewBindings.findChildViewById(rootView, id);
      if (qqshareAppidContainer == null) {
        break missingId;
      }

      id = R.id.qqshare_arkInfo_container;
      LinearLayout qqshareArkInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (qqshareArkInfoContainer == null) {
        break missingId;
      }

      id = R.id.qqshare_audioUrl_container;
      LinearLayout qqshareAudioUrlContainer = ViewBindings.findChildViewById(rootView, id);
      if (qqshareAudioUrlContainer == null) {
        break missingId;
      }

      id = R.id.qqshare_imageUrl_container;
      LinearLayout qqshareImageUrlContainer = ViewBindings.findChildViewById(rootView, id);
      if (qqshareImageUrlContainer == null) {
        break missingId;
      }

      id = R.id.qqshare_mini_program_path_container;
      LinearLayout qqshareMiniProgramPathContainer = ViewBindings.findChildViewById(rootView, id);
      if (qqshareMiniProgramPathContainer == null) {
        break missingId;
      }

      id = R.id.qqshare_mini_program_type_container;
      LinearLayout qqshareMiniProgramTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (qqshareMiniProgramTypeContainer == null) {
        break missingId;
      }

      id = R.id.qqshare_summary_container;
      LinearLayout qqshareSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (qqshareSummaryContainer == null) {
        break missingId;
      }

      id = R.id.qqshare_targetUrl_container;
      LinearLayout qqshareTargetUrlContainer = ViewBindings.findChildViewById(rootView, id);
      if (qqshareTargetUrlContainer == null) {
        break missingId;
      }

      id = R.id.qqshare_title_container;
      LinearLayout qqshareTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (qqshareTitleContainer == null) {
        break missingId;
      }

      id = R.id.qzone_specail_radio_container;
      LinearLayout qzoneSpecailRadioContainer = ViewBindings.findChildViewById(rootView, id);
      if (qzoneSpecailRadioContainer == null) {
        break missingId;
      }

      id = R.id.radioBtn_default_ark;
      RadioButton radioBtnDefaultArk = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnDefaultArk == null) {
        break missingId;
      }

      id = R.id.radioBtn_empty_ark;
      RadioButton radioBtnEmptyArk = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnEmptyArk == null) {
        break missingId;
      }

      id = R.id.radioBtn_local_image;
      RadioButton radioBtnLocalImage = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnLocalImage == null) {
        break missingId;
      }

      id = R.id.radioBtn_net_image;
      RadioButton radioBtnNetImage = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnNetImage == null) {
        break missingId;
      }

      id = R.id.radioBtn_share_type_audio;
      RadioButton radioBtnShareTypeAudio = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnShareTypeAudio == null) {
        break missingId;
      }

      id = R.id.radioBtn_share_type_default;
      RadioButton radioBtnShareTypeDefault = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnShareTypeDefault == null) {
        break missingId;
      }

      id = R.id.radioBtn_share_type_image;
      RadioButton radioBtnShareTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnShareTypeImage == null) {
        break missingId;
      }

      id = R.id.radioBtn_share_type_mini_program;
      RadioButton radioBtnShareTypeMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnShareTypeMiniProgram == null) {
        break missingId;
      }

      id = R.id.shareqq_app_name;
      EditText shareqqAppName = ViewBindings.findChildViewById(rootView, id);
      if (shareqqAppName == null) {
        break missingId;
      }

      id = R.id.shareqq_ark_edit;
      EditText shareqqArkEdit = ViewBindings.findChildViewById(rootView, id);
      if (shareqqArkEdit == null) {
        break missingId;
      }

      // findChildViewById is generic, so if a view of another class had this id, the failure would
      // be a ClassCastException at this assignment rather than the null check.
      id = R.id.shareqq_commit;
      Button shareqqCommit = ViewBindings.findChildViewById(rootView, id);
      if (shareqqCommit == null) {
        break missingId;
      }

      id = R.id.shareqq_image_url;
      EditText shareqqImageUrl = ViewBindings.findChildViewById(rootView, id);
      if (shareqqImageUrl == null) {
        break missingId;
      }

      id = R.id.shareqq_summary;
      EditText shareqqSummary = ViewBindings.findChildViewById(rootView, id);
      if (shareqqSummary == null) {
        break missingId;
      }

      id = R.id.shareqq_target_url;
      EditText shareqqTargetUrl = ViewBindings.findChildViewById(rootView, id);
      if (shareqqTargetUrl == null) {
        break missingId;
      }

      id = R.id.shareqq_title;
      EditText shareqqTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareqqTitle == null) {
        break missingId;
      }

      id = R.id.tv_qzone_special_items;
      TextView tvQzoneSpecialItems = ViewBindings.findChildViewById(rootView, id);
      if (tvQzoneSpecialItems == null) {
        break missingId;
      }

      // tv_summary is the last check; getting past it means all thirty-four ids were found under
      // rootView.
      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // The root is cast only here, after all the children are found, so a root that is not a
      // LinearLayout fails with a ClassCastException rather than a missing-view error.
      return new QqShareActivityBinding((LinearLayout) rootView, checkBoxQzoneAutoOpen,
          checkBoxQzoneItemHide, etShareqqAudioUrl, etShareqqMiniProgramAppid,
          etShareqqMiniProgramPath, etShareqqMiniProgramType, qqshareAppNameContainer,
          qqshareAppidContainer, qqshareArkInfoContainer, qqshareAudioUrlContainer,
          qqshareImageUrlContainer, qqshareMiniProgramPathContainer, qqshareMiniProgramTypeContainer,
          qqshareSummaryContainer, qqshareTargetUrlContainer, qqshareTitleContainer,
          qzoneSpecailRadioContainer, radioBtnDefaultArk, radioBtnEmptyArk, radioBtnLocalImage,
          radioBtnNetImage, radioBtnShareTypeAudio, radioBtnShareTypeDefault, radioBtnShareTypeImage,
          radioBtnShareTypeMiniProgram, shareqqAppName, shareqqArkEdit, shareqqCommit,
          shareqqImageUrl, shareqqSummary, shareqqTargetUrl, shareqqTitle, tvQzoneSpecialItems,
          tvSummary);
    }
    // getResourceName turns the numeric id into its full resource name of package, type and entry,
    // so the message names the layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers can never receive a binding with a missing view, and no null is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
