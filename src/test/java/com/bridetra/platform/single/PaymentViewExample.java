/*
 * Opens DKContainerActivity under Robolectric with a GamePropsInfo extra, reads the label of the
 * first payment entry, clicks that entry, then presses the negative button on the dialog the click
 * opens. After each action it idles the main looper so that posted work runs before the next
 * lookup. It then prints how many requests PayChannels.received holds.
 */
package com.bridetra.platform.single;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bridetra.platform.single.item.GamePropsInfo;
import com.bridetra.platform.single.ui.DKContainerActivity;
import com.ivy.demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.PayChannels;

/** The channel stand-in prints each request it receives. A game asks to pay for 100 gold and the player picks the first method shown (alipay), then cancels on the channel's screen. */
@RunWith(RobolectricTestRunner.class)
public class PaymentViewExample
{
  @Test
  public void gamePaysWithTheFirstMethod()
  {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), DKContainerActivity.class)
        .putExtra("cp_to_bridetra_data", new GamePropsInfo("gold100", "6.00", "100金币", "player-1", true));
    Activity activity = Robolectric.buildActivity(DKContainerActivity.class, intent).setup().get();
    // Runs the work that activity setup posted to the main looper before any view is read.
    shadowOf(Looper.getMainLooper()).idle();
    TextView method = activity.findViewById(R.id.pay1).findViewById(R.id.payname);
    System.out.println("the player picks " + method.getText());
    activity.findViewById(R.id.pay1).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // getLatestDialog returns the most recently shown dialog, and the cast expects the pay1 click
    // to have opened an AlertDialog.
    AlertDialog channel = (AlertDialog) ShadowDialog.getLatestDialog();
    System.out.println("the channel asks: " + shadowOf(channel).getMessage() + "; the player taps " + channel.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
    // The looper is idled after the cancel so its result is handled before the received count is
    // printed.
    channel.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("requests the channel stand-in received: " + PayChannels.received.size());
  }
}
