package com.bridetra.platform.single.pay.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bridetra.platform.single.common.EventType;
import com.bridetra.platform.single.common.ViewType;
import com.bridetra.platform.single.util.ResourceUtil;

/**
 * A payment view: the layout it fills (mShowView) and how the ViewManager shows it. The
 * ViewManager finds a view by its id when a channel answers.
 */
public abstract class PaymentBaseView implements View.OnClickListener
{
  /**
   * Shared by all subclasses; the first view gets id 1, so 0 never names a view.
   */
  private static int lastViewId;
  protected Context mContext;
  protected ViewGroup mShowView;
  protected ViewType mViewType;
  protected View headerView;
  protected View footerView;
  /**
   * Given out before the constructor body runs.
   */
  private final int viewId = ++lastViewId;
  private boolean thirdPay;
  private boolean thin;
  /**
   * By default a view is shown and stacked.
   */
  private boolean show = true;
  private boolean addViewStack = true;

  public PaymentBaseView(Context context)
  {
    this.mContext = context;
    // Runs from this constructor, before the subclass's field initializers, so it must not rely on
    // them.
    setViewType();
  }

  protected int getResId(String name)
  {
    return ResourceUtil.getId(mContext, name);
  }

  protected View findViewById(int id)
  {
    // mShowView must be set before any lookup.
    return mShowView.findViewById(id);
  }

  /** Hides the dialog pane an earlier route may have shown. */
  protected void clearContent()
  {
    // The layout must contain dk_pay_dialog_pane: a missing id gives 0, a null view, then a
    // NullPointerException.
    findViewById(getResId("dk_pay_dialog_pane")).setVisibility(View.GONE);
  }

  protected void initCommonViews()
  {
    // Null when the layout lacks dk_header or dk_footer.
    headerView = findViewById(getResId("dk_header"));
    footerView = findViewById(getResId("dk_footer"));
    // After header and footer are found, so setListener can use them.
    setListener();
  }

  /** A third-party view fills the screen's height; others wrap their content. */
  protected void setThirdPay(boolean thirdPay) { this.thirdPay = thirdPay; }
  /** A thin view takes part of the screen's width (landscape tips). */
  protected void setThinFlag(boolean thin) { this.thin = thin; }
  /** A view that is not shown hands over to the next one at once. */
  public void setShow(boolean show) { this.show = show; }
  /** A view kept off the stack is not returned to by "back". */
  public void setAddViewStack(boolean addViewStack) { this.addViewStack = addViewStack; }

  public boolean isThirdPay() { return thirdPay; }
  public boolean isThin() { return thin; }
  public boolean isShow() { return show; }
  public boolean isAddViewStack() { return addViewStack; }
  public int getViewId() { return viewId; }
  public View getShowView() { return mShowView; }

  public abstract void initWithData(Object data);

  public abstract void updateWithData(EventType status, Object data);

  /** A channel's answer that the payment did not go through. */
  public abstract void onError(EventType status, int errorCode);

  protected abstract void setListener();

  protected abstract void setViewType();
}
