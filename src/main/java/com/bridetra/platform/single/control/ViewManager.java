package com.bridetra.platform.single.control;

import android.app.ProgressDialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bridetra.platform.single.common.EventType;
import com.bridetra.platform.single.common.ViewType;
import com.bridetra.platform.single.pay.view.PaymentBaseView;
import com.bridetra.platform.single.pay.view.PaymentMainView;
import com.bridetra.platform.single.ui.DKContainerActivity;
import com.bridetra.platform.single.util.DialogUtil;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import stubs.PayChannels;

/**
 * Shows the payment views in the container activity and keeps them by id. The method chooser's own
 * views (SMS, other) are PaymentMainViews; every other view is a channel's, handed to the channel
 * SDKs, whose answer goes back to the view that asked.
 */
public class ViewManager
{
  /**
   * The activity the views are shown in; open and show need it set first.
   */
  private DKContainerActivity activity;
  /**
   * Every view ever shown, by id; entries are only added, never removed.
   */
  private final Map<Integer, PaymentBaseView> views = new HashMap<Integer, PaymentBaseView>();
  /**
   * Top is the view back() leaves.
   */
  private final Deque<PaymentBaseView> stack = new ArrayDeque<PaymentBaseView>();
  private ProgressDialog loading;

  public void setActivity(DKContainerActivity activity)
  {
    this.activity = activity;
    // Views stacked under the previous activity cannot be shown in the new one.
    stack.clear();
    loading = null; // it belonged to the previous activity

  }

  public void show(PaymentBaseView view, Object data)
  {
    // Registered before init so a channel answer can find it by id.
    views.put(view.getViewId(), view);
    view.initWithData(data);
    // A view that is not shown still gets its data and, if flagged, a stack place.
    if (view.isShow()) {
      display(view);
    }
    if (view.isAddViewStack()) {
      stack.push(view);
    }
  }

  private void display(PaymentBaseView view)
  {
    // Thin takes three fifths of the width: a 1080 px screen gives 648 px.
    int width = view.isThin() ? activity.getResources().getDisplayMetrics().widthPixels * 3 / 5 : ViewGroup.LayoutParams.MATCH_PARENT;
    int height = view.isThirdPay() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
    activity.setContentView(view.getShowView(), new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
  }

  /** Leaves the view on top: shows the one below it, or closes the activity. */
  public void back()
  {
    // poll returns null on an empty stack instead of throwing.
    stack.poll();
    if (stack.isEmpty()) {
      activity.finish();
    } else {
      display(stack.peek());
    }
  }

  public void open(ViewType type, Object data)
  {
    // Only the chooser's own views are built here; every other type goes to the channel SDKs with
    // viewId 0.
    if (type == ViewType.VT_PayMainSMSView || type == ViewType.VT_PayMainOtherView) {
      show(new PaymentMainView(activity, true), data);
    } else {
      open(type, null, data, 0);
    }
  }

  /**
   * Hands a channel request to the channel SDKs; the view with viewId (else the last made) gets the
   * answer. A paid answer closes the activity.
   */
  public void open(ViewType type, EventType event, Object data, int viewId)
  {
    // The asker is fixed when the request is made. Ids start at 1, so viewId 0 always falls back
    // to DialogUtil.currentView.
    PaymentBaseView asker = views.containsKey(viewId) ? views.get(viewId) : DialogUtil.currentView;
    PayChannels.request(activity, type, event, data, new PayChannels.Answer()
    {
      @Override
      public void paid()
      {
        hideLoading();
        // A paid answer closes the whole activity, whatever the stack holds.
        activity.finish();
      }

      @Override
      public void unpaid(int errorCode)
      {
        hideLoading();
        asker.onError(event, errorCode);
      }

      @Override
      public void transverse(EventType to)
      {
        hideLoading();
        asker.updateWithData(to, data);
      }
    });
  }

  public void showLoading(String text)
  {
    // Dismisses any dialog already showing so only one is up and none is left without a reference.
    hideLoading();
    loading = ProgressDialog.show(activity, null, text);
  }

  public void hideLoading()
  {
    if (loading != null) {
      loading.dismiss();
      loading = null;
    }
  }
}
