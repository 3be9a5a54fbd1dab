/*
 * Builds and shows the sales popup on the activity's window. It skips a one-time offer already
 * bought, inflates the i_vy_ad_sales layout into a shared RelativeLayout held by IvyCloud, and
 * animates it in. It then starts a one-second countdown timer and wires the image and close button
 * to their click handlers. The layout, params and timer live on IvyCloud so the listeners and
 * countdown reach them through this object's cloud field. Views are created and attached here,
 * which Android permits only on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.df.PluginConfig;

import java.io.FileInputStream;
import java.util.Timer;

import org.json.JSONObject;

public class SalesPopupTask implements Runnable {
	
	final IvyCloud cloud;
	final int productId;
	final Activity activity;
	/**
	 * expireTime is absolute epoch seconds, compared by CountdownTickTask with the current time;
	 * actionType 1 selects the callback path in SalesPopupClickListener, any other value selects
	 * billing.
	 */
	final int salesId,expireTime,actionType;
	final String imagePath;
	
	public SalesPopupTask(IvyCloud cloud,int productId,Activity activity,
			int salesId,int expire,String imgPath,int actionType)
	{
		this.cloud = cloud;
		this.productId = productId;
		this.activity = activity;
		this.salesId = salesId;
		this.expireTime = expire;
		this.imagePath = imgPath;
		this.actionType = actionType;
	}
	
	public void run()
	{
		try
		{
			// A product is repeatable unless its payment info holds a repeat value of 0 or less; a
			// missing entry or key counts as repeatable because repeat defaults to 1.
			boolean canRepeat = true;
			JSONObject objPay = Facade.Instance().paymentInfo().optJSONObject(productId+"");
			if(objPay!=null){
				int repeat = objPay.optInt("repeat", 1);
				if(repeat<=0) canRepeat = false;
			}
			
			// a one-time offer is not shown again once it has been bought
			if(!canRepeat && PluginConfig.getDB("BILLING_SUCCESS_"+productId, false))
				return;
			
			Resources res = activity.getResources();
			String pkg = activity.getPackageName();
			LayoutInflater lf = activity.getLayoutInflater();
			// The layout is found by resource name at runtime; if the host package lacks it,
			// getIdentifier returns 0, inflate throws, and the catch below ends the call.
			FrameLayout fl = (FrameLayout)lf.inflate(
					res.getIdentifier("i_vy_ad_sales", "layout", pkg), null);
			
			// The shared layout is created once and reused by later popups; window params are made
			// only when none exist yet.
			if(IvyCloud.getSalesLayout(cloud)==null)
			{
				if(IvyCloud.getWindowParams(cloud)==null)
					IvyCloud.setWindowParams(cloud, new WindowManager.LayoutParams());
					
				IvyCloud.setSalesLayout(cloud, new RelativeLayout(activity));
			}
			
			IvyCloud.getSalesLayout(cloud).setClickable(true);
			
			IvyCloud.setContentParams(cloud, 
					new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT, 
						RelativeLayout.LayoutParams.FILL_PARENT));
			
			// The layout is attached only when it has no parent, since adding a view that already
			// has one throws IllegalStateException.
			if(IvyCloud.getSalesLayout(cloud).getParent()==null)
				this.activity.getWindow().addContentView(
					IvyCloud.getSalesLayout(cloud), IvyCloud.getWindowParams(cloud));
			
			// Clears any earlier popup before the new one is added centered.
			IvyCloud.getSalesLayout(cloud).removeAllViews();
			IvyCloud.getContentParams(cloud).addRule(RelativeLayout.CENTER_IN_PARENT);
			IvyCloud.getSalesLayout(cloud).addView(fl, IvyCloud.getContentParams(cloud));
			IvyCloud.getSalesLayout(cloud).bringToFront();
			IvyCloud.getSalesLayout(cloud).bringChildToFront(fl);
			// ARGB color with alpha 0xb3, roughly 70 percent opaque black, as a backdrop behind
			// the offer.
			fl.setBackgroundColor(0xb3000000);
			
			IvyCloud.getSalesLayout(cloud).setVisibility(View.VISIBLE);
			// Scales from half to full size around the center over 300 ms; the overshoot briefly
			// passes full size, and fill-after keeps the final scale.
			Animation ani = new ScaleAnimation(.5f, 1, .5f, 1,
					Animation.RELATIVE_TO_SELF, .5f,
					Animation.RELATIVE_TO_SELF, .5f);
			ani.setDuration(300);
			ani.setFillAfter(true);
			ani.setInterpolator(new OvershootInterpolator());
	
			// A child tagged "_animation" is animated if present; otherwise the whole layout is.
			View vAnimation = IvyCloud.getSalesLayout(cloud).findViewWithTag("_animation");
			if(vAnimation!=null)
				vAnimation.startAnimation(ani);
			else
				IvyCloud.getSalesLayout(cloud).startAnimation(ani);
			
			Facade.Instance().trackEvent("SALES_SHOW", this.salesId+"", 0);
			
			TextView vTxtCount = (TextView)fl.findViewWithTag("lefttime");
			// Language codes beginning with "zh" select the Chinese countdown text.
			boolean isChinese = Facade.getLangCode().startsWith("zh");
			
			// Each call stores a new Timer; the task runs at once and then every 1000 ms until
			// CountdownTickTask cancels it at expiry.
			IvyCloud.setSalesTimer(cloud, new Timer());
			
			SalesCountdownTimerTask task = 
					new SalesCountdownTimerTask(this,vTxtCount,isChinese);
			
			IvyCloud.getSalesTimer(cloud).schedule(task, 0, 1000);
			
			ImageView imgView = (ImageView)fl.findViewWithTag("imgview");
			// Try-with-resources closes the file after decoding; a missing file throws
			// FileNotFoundException into the outer catch, and the steps after it are skipped.
			try (FileInputStream in = new FileInputStream(this.imagePath)) {
				imgView.setImageBitmap(BitmapFactory.decodeStream(in));
			}
			imgView.setClickable(true);
			// canRepeat goes to the click listener so that billing a one-time offer registers the
			// success recorder.
			imgView.setOnClickListener(new SalesPopupClickListener(this, canRepeat));

			// The close button is searched for across the whole sales layout; if no view has that
			// tag, the null result throws here and the catch below handles it.
			View vClose = IvyCloud.getSalesLayout(cloud).findViewWithTag("closebtn");
			vClose.setClickable(true);
			vClose.setOnClickListener(new SalesCloseClickListener(this));
		}
		catch(Exception e){
			// Failures are only printed; the caller sees no error.
			e.printStackTrace();
		}
	}

}
