/*
 * Builds the in-game payment screen and routes a purchase to a payment channel. initWithData reads
 * the props and carrier data from the incoming Intent, builds the order and a ChannelViewValue,
 * then takes one of three paths: it routes by view type (routeByViewType), jumps straight to a
 * preset method, or shows the third-party channel list (initThirdPayView). Channel slots and list
 * buttons carry a channel string and lead to selectPayMethod or onClick. Those open the alipay or
 * tencentmm views with a discounted order, post server queries for quickpay bindings or recharge
 * cards, or open SMS and prepaid-card views through the view manager. The order, channelViewValue,
 * the discount strings, hasDiscount and mViewType are shared by all paths, and initWithData must
 * run before any of them.
 */
package com.bridetra.platform.single.pay.view;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bridetra.platform.single.common.EventType;
import com.bridetra.platform.single.common.ViewType;
import com.bridetra.platform.single.common.channel.ChannelBuilder;
import com.bridetra.platform.single.control.PlatformController;
import com.bridetra.platform.single.data.PayConfigManager;
import com.bridetra.platform.single.data.SettingsManager;
import com.bridetra.platform.single.item.DKCMGBData;
import com.bridetra.platform.single.item.DKCMMMData;
import com.bridetra.platform.single.item.DKCMMdoData;
import com.bridetra.platform.single.item.DKCMYBKData;
import com.bridetra.platform.single.item.GamePropsInfo;
import com.bridetra.platform.single.net.HttpManager;
import com.bridetra.platform.single.net.NetworkState;
import com.bridetra.platform.single.order.PayOrder;
import com.bridetra.platform.single.pay.model.ChannelViewValue;
import com.bridetra.platform.single.pay.model.OrderData;
import com.bridetra.platform.single.request.RequestBuilder;
import com.bridetra.platform.single.setting.DKSingleSDKSettings;
import com.bridetra.platform.single.stat.StatManager;
import com.bridetra.platform.single.ui.DKContainerActivity;
import com.bridetra.platform.single.util.ClickUtil;
import com.bridetra.platform.single.util.DateUtil;
import com.bridetra.platform.single.util.DialogUtil;
import com.bridetra.platform.single.util.Logger;
import com.bridetra.platform.single.util.NetworkUtil;
import com.bridetra.platform.single.util.PreferenceUtil;
import com.bridetra.platform.single.util.ResourceUtil;
import com.bridetra.platform.single.util.StringUtil;
import com.bridetra.platform.single.util.ToastUtil;
import com.bridetra.platform.single.util.WeixinUtil;

import java.util.ArrayList;
import java.util.List;

public class PaymentMainView
  extends PaymentBaseView
{
  /**
   * Props being bought, read from the "cp_to_bridetra_data" extra; the order, labels and several
   * views are built from it.
   */
  GamePropsInfo propsInfo;
  private DKCMMdoData cmMdoData;
  private DKCMMMData cmMmData;
  private DKCMYBKData cmYbkData;
  /**
   * Order built by setOrderInfo; the alipay path discounts this object in place, while the
   * tencentmm path in openTencentMMView sends a discounted copy.
   */
  private PayOrder order;
  ChannelViewValue channelViewValue;
  private DKCMGBData cmGbData;
  private Button btnBottom;
  /**
   * Filled only when isStill is false, from ChannelBuilder.getSupportedChannels; initThirdPayView
   * intersects it with the configured channel list.
   */
  private String[] supportedChannels;
  private Button btnNext;
  private Button btnBack;
  private LinearLayout payLayout;
  /**
   * Channels shown in the pay1..pay6 slots: supportedChannels kept in their own order, minus those
   * not configured, minus yeepay or tencentmm when those are unusable; slot i shows entry i-1.
   */
  List<String> availableChannels;
  private String payMethod;
  /**
   * Configured channel list from PayConfigManager; initThirdPayView may append "phone_sms", and
   * routeByViewType removes channels that cannot be used.
   */
  private List<String> channelList;
  private RelativeLayout discountLayout;
  /**
   * True when at least one of alipayDiscount and tencentmmDiscount is a value other than "1.00";
   * the discounted-price views depend on it.
   */
  private boolean hasDiscount;
  private Button btnMiddle;
  /**
   * Discount factor as a decimal string; "1.00" means no discount and is the value set when the
   * config is empty or there is no network.
   */
  private String alipayDiscount;
  private String tencentmmDiscount;
  private Intent intent;
  RelativeLayout hintContainer;
  private ViewStub viewStubTip;
  private ViewStub viewStubOther;
  private TextView goodsName;
  private TextView gameName;
  private TextView goodsPrice;
  private TextView warningTxt;
  private View dropdownView;
  private PopupWindow popupWindow;
  Button confirmButton;
  private LinearLayout mainLayout;
  private TextView txtTitle;
  private TextView txtRecentPayMethod;
  private TextView txtOtherPayMethod;
  private LinearLayout recentLayout;
  private LinearLayout otherLayout;
  private TableLayout recentTable;
  private TableLayout otherTable;
  private TextView txtEmpty;
  /**
   * When true, the ChannelViewValue comes ready-made from the Intent and routeByViewType runs;
   * when false it is built here and a preset PAYMETHOD may short-circuit the flow.
   */
  private boolean isStill = false;
  Button  btnTop;
  View.OnClickListener clickListener = null;
  private Logger logger = Logger.getLogger(getClass().getName());
  boolean dialogShown = false;
  /**
   * Set once the SMS tip layout has been inflated.
   */
  boolean smsTipShown = false;
  /**
   * Lets the first confirm tap through without the fast-click check.
   */
  private boolean firstClick = true;
  /**
   * Cleared when the channel view type is VT_PayMainOtherView; while set, "phone_sms" is offered
   * as a channel and a preset "phone_sms" method is routed.
   */
  private boolean allowSms = true;
 
  
  /**
   * The context must be a DKContainerActivity or the cast throws; the new view also registers
   * itself as DialogUtil.currentView.
   */
  public PaymentMainView(Context context,boolean isStill)
  {
    super(context);
    this.containerActivity =(DKContainerActivity) context;
    this.isStill = isStill;
    DialogUtil.currentView = this;
    this.context = context;
  }
  
  
  DKContainerActivity  containerActivity;
  Context  context;
  TextView  txtLoadMore;
  TextView  txtPhone;
  TextView  txtPhone2;
  /**
   * Bundles the views of one pay item so fillPayItemHolder can fill them without lookups.
   */
  class ItemHolder{
	  ImageView icon;
	  TextView label;
	  TextView discountView;
	  TextView priceView;
	  RelativeLayout itemLayout;
  }
      
  
  /**
   * Fills one pay slot for the given channel type. When a discount exists, the plain order price
   * appears only if some available channel really discounts. Alipay and tencentmm then overwrite
   * it with their discounted price and show a discount badge. quickpay, gamecard and yeepay hide
   * the price, and unknown types keep the layout's icon and label.
   */
  private void fillPayItem(View item,String type){
  	item.setVisibility(View.VISIBLE);
  	ImageView icon = (ImageView) 	item.findViewById(getResId("payicon"));
  	TextView label =(TextView)	item.findViewById(ResourceUtil.getId(context, "payname"));
      TextView discountView = (TextView)	item.findViewById(ResourceUtil.getId(context, "discount"));
      TextView priceView = (TextView)item.findViewById(ResourceUtil.getId(context, "price"));
      if(hasDiscount){
      	
      	// The price column matters only if alipay or tencentmm is configured; otherwise the price
      	// is hidden.
      	boolean hasMm = channelList.contains("tencentmm");
      	boolean hasAlipy = channelList.contains("alipay");
      	
      	if(hasAlipy||hasMm){
      		// With tencentmm configured but its app absent, only an alipay discount can justify
      		// showing the price.
      		if(!WeixinUtil.isInstalled(mContext)&&hasMm){
      			
      			if(availableChannels.contains("alipay")&&!"1.00".equals(alipayDiscount)){
      				priceView.setText( "¥ "+this.order.getPrice());
      				priceView.setVisibility(View.VISIBLE);
      			}else{
      				priceView.setVisibility(View.INVISIBLE);
      			}
      		}else{
      			// If neither channel is discounted in this branch, the price view keeps whatever
      			// visibility it already had.
      			if((availableChannels.contains("alipay")&&!"1.00".equals(alipayDiscount))||(availableChannels.contains("tencentmm")&&!"1.00".equals(tencentmmDiscount))){
      				priceView.setText("¥ "+this.order.getPrice());
            			priceView.setVisibility(View.VISIBLE);
      			}
      		}		
      	}else{
      		 priceView.setVisibility(View.INVISIBLE);
      	}
      	
          
      }
      
      // The badge starts hidden and only a discounted alipay or tencentmm item turns it on.
      discountView.setVisibility(View.INVISIBLE);
      if("alipay".equals(type)){
      	icon.setBackgroundResource(ResourceUtil.getDrawableId(context, "pay_other_alipay_icon"));
      	label.setText("支付宝");
      	
          if(hasDiscount){
          	if(!"1.00".equals(alipayDiscount)){
          		priceView.setText("¥ "+ StringUtil.getDiscountPrice(this.order.getPrice(), alipayDiscount));
          		discountView.setText(StringUtil.getDiscountText(alipayDiscount));
          		discountView.setVisibility(View.VISIBLE);
          	}
          	
          }
          
      }else if("tencentmm".equals(type)){
      	icon.setBackgroundResource(ResourceUtil.getDrawableId(context, "pay_other_tencentmm_icon"));
      	label.setText("微信支付");
      	
          if(hasDiscount){
          	if(!"1.00".equals(tencentmmDiscount)){
          		priceView.setText("¥ "+ StringUtil.getDiscountPrice(this.order.getPrice(), tencentmmDiscount));
          		discountView.setText(StringUtil.getDiscountText(tencentmmDiscount));
          		discountView.setVisibility(View.VISIBLE);
          	}
          }
      }else if("phone_sms".equals(type)){
      	icon.setBackgroundResource(ResourceUtil.getDrawableId(context, "pay_other_message_icon"));
      	label.setText("话费支付");
      	
      }else if("quickpay".equals(type)){
      	priceView.setVisibility(View.INVISIBLE);
      	icon.setBackgroundResource(ResourceUtil.getDrawableId(context, "pay_other_quickpay_icon"));
           label.setText("一键支付");
      }else if("gamecard".equals(type)){
      	priceView.setVisibility(View.INVISIBLE);
      	icon.setBackgroundResource(ResourceUtil.getDrawableId(context, "pay_other_gamecard_icon"));
                           label.setText("游戏卡");
      }else if("yeepay".equals(type)){
      	priceView.setVisibility(View.INVISIBLE);
      	icon.setBackgroundResource(ResourceUtil.getDrawableId(context, "pay_other_yeepay_icon"));
      	label.setText("充值卡");
      }
      
  }
  /**
   * Holder-based variant of fillPayItem; when hasDiscount is true it shows discounted price and
   * badge for alipay and tencentmm without checking that channel's own factor, so a "1.00" channel
   * still gets a badge.
   */
  private void fillPayItemHolder(String type,ItemHolder holder){
    	if(hasDiscount){
            holder.priceView.setText( "¥ "+this.order.getPrice());
            holder.priceView.setVisibility(View.VISIBLE);
        }
        
        holder.discountView.setVisibility(View.INVISIBLE);
        if("alipay".equals(type)){
        	holder.icon.setBackgroundResource(ResourceUtil.getDrawableId(context, "pay_other_alipay_icon"));
        	holder.label.setText("支付宝");
        	
            if(hasDiscount){
            		holder.priceView.setText("¥ "+ StringUtil.getDiscountPrice(this.order.getPrice(), alipayDiscount));
            		holder.discountView.setText(StringUtil.getDiscountText(alipayDiscount));
            		holder.discountView.setVisibility(View.VISIBLE);
            	
            }
        }else if("tencentmm".equals(type)){
        	holder.icon.setBackgroundResource(ResourceUtil.getDrawableId(context, "pay_other_tencentmm_icon"));
        	holder.label.setText("微信支付");
            if(hasDiscount){
            
            		holder.priceView.setText("¥ "+ StringUtil.getDiscountPrice(this.order.getPrice(), tencentmmDiscount));
            		holder.discountView.setText(StringUtil.getDiscountText(tencentmmDiscount));
            		holder.discountView.setVisibility(View.VISIBLE);
            }
        }else if("phone_sms".equals(type)){
        	Log.d("xxx", "话费支付");
        	holder.icon.setBackgroundResource(ResourceUtil.getDrawableId(context, "pay_other_message_icon"));
        	holder.label.setText("话费支付");
        	
        }else if("quickpay".equals(type)){
        	holder.icon.setBackgroundResource(ResourceUtil.getDrawableId(context, "pay_other_quickpay_icon"));
            holder.label.setText("一键支付");
        }else if("gamecard".equals(type)){
        	holder.icon.setBackgroundResource(ResourceUtil.getDrawableId(context, "pay_other_gamecard_icon"));
        	holder.label.setText("游戏卡");
        }else if("yeepay".equals(type)){
        	holder.icon.setBackgroundResource(ResourceUtil.getDrawableId(context, "pay_other_yeepay_icon"));
        	holder.label.setText("充值卡");
        }
        
    }
   
  
  /**
   * Builds the linear "recent" and "other" sections. The last successful channel, if present in
   * payTypeList, is moved out of it into the recent section, so the other section does not repeat
   * it.
   */
  private void initPayMethods(List<String> payTypeList)
  {
    this.txtRecentPayMethod = ((TextView)findViewById(getResId("dkTxtRecentPaymethod")));
    this.txtOtherPayMethod = ((TextView)findViewById(getResId("dkTxtOtherPaymethod")));
    
    this.recentLayout = ((LinearLayout)findViewById(getResId("pay_recent_linearlayout")));
    this.otherLayout = ((LinearLayout)findViewById(getResId("pay_other_linearlayout")));
    
    this.otherLayout.setVisibility(View.VISIBLE);
    
    this.recentTable = ((TableLayout)findViewById(getResId("pay_recent_tablelayout")));
    this.otherTable = ((TableLayout)findViewById(getResId("pay_other_tablelayout")));
    
    List<String> recentPayTypeList=new ArrayList<String>();

    // This call mutates payTypeList, so both sections must be built after it.
    moveLastSuccessToFront(recentPayTypeList, payTypeList);
    if (!recentPayTypeList.isEmpty()) {
      this.populateLinearItems(recentPayTypeList, this.recentLayout);
    	populateLinearItems(payTypeList,otherLayout);
    } else {
      // Without a recent channel the recent section is hidden and the other section's heading is
      // replaced.
      this.recentLayout.setVisibility(View.GONE);
      this.txtOtherPayMethod.setText("选择支付方式");
      populateLinearItems(payTypeList, this.otherLayout);
    }
  }
  
  /**
   * Item i of types fills the child with id "include_id"+i, so the layout needs at least
   * types.size() such slots. The item becomes visible before the resource check, so a type lacking
   * "pay_other_<type>_icon" or "channel_<type>" leaves a visible but unfilled slot. Each button is
   * tagged with its type and sends clicks to onClick.
   */
  private void populateLinearItems(List<String> types,LinearLayout layout){
  	for(int i=1;i<=types.size();i++){
  		String type = types.get(i-1);	
  		View item = layout.findViewById(ResourceUtil.getId(this.mContext,"include_id"+i));
  		item.setVisibility(View.VISIBLE);
  		int icon = ResourceUtil.getDrawableId(this.mContext,"pay_other_"+type+"_icon");
  		int name =  ResourceUtil.getStringId(this.mContext,"channel_"+type);
  		if(icon==0||name==0){
  			continue;
  		}
  		
  		ImageView imageView = (ImageView)item.findViewById(ResourceUtil.getId(this.mContext, "item_img"));
  		imageView.setImageResource(icon);
  		TextView textView = (TextView)item.findViewById(ResourceUtil.getId(this.mContext, "item_name"));
  		textView.setText(name);
  		Button child =(Button) item.findViewById(ResourceUtil.getId(this.mContext, "item_main"));
  		child.setTag(type);
  		child.setOnClickListener(this);
  		// When the app checked by WeixinUtil is missing, the tencentmm item gets the disabled icon
  		// and stops taking clicks.
  		if(WeixinUtil.isInstalled(this.mContext)) continue;
  		if("tencentmm".equals(type)){
  			imageView.setImageResource(ResourceUtil.getDrawableId(this.mContext, "pay_other_tencentmm_icon_unable"));
  			child.setClickable(false);
  		}
  	}
  }
  
  
  /**
   * Lays types out in a grid of freshly inflated items, three columns when SCREEN_ORIENT is 0 and
   * two otherwise. The row count is rounded up: 5 types in 2 columns give 3 rows, and the last row
   * holds 5 - 2*2 = 1 item.
   */
  private void populateTableItems(List<String> types,TableLayout tableLayout)
  {
    int columns = 2;
    if (DKSingleSDKSettings.SCREEN_ORIENT == 0) {
      columns = 3;
    }
    int rows = 0;
    if (types.size() % columns == 0) {
      rows = types.size() / columns;
    } else {
      rows = types.size() / columns + 1;
    }
    for (int i = 0; i < rows; i++)
    {
      TableRow row = new TableRow(this.mContext);
      int itemCountPerLine = 0;
      // A full row while enough types remain; otherwise the remainder, which only happens on the
      // last row.
      if (types.size() - i * columns >= columns) {
        itemCountPerLine = columns;
      } else {
        itemCountPerLine = types.size() - i * columns;
      }
      for (int j = 0; j < itemCountPerLine; j++)
      {
        int index = i * columns + j;
        View view = null;
        String typePerLine = types.get(index);
        view = LayoutInflater.from(this.mContext).inflate(
          ResourceUtil.getLayoutId(this.mContext, "dk_new_payment_item"), null, false);
        int icon = ResourceUtil.getDrawableId(this.mContext, "pay_other_" + typePerLine + "_icon");
        int text = ResourceUtil.getStringId(this.mContext, "channel_" + typePerLine);
        // Items without both resources are still added to the row but stay blank and are not
        // clickable.
        if ((icon != 0) && (text != 0))
        {
          ImageView imgIcon = (ImageView)view.findViewById(ResourceUtil.getId(this.mContext, "item_img"));
          imgIcon.setImageResource(icon);
          TextView txtText = (TextView)view.findViewById(ResourceUtil.getId(this.mContext, "item_name"));
          txtText.setText(text);
          Button btnMain = (Button)view.findViewById(ResourceUtil.getId(this.mContext, "item_main"));
          btnMain.setTag(typePerLine);
          btnMain.setOnClickListener(this);
        }
        row.addView(view);
      }
      tableLayout.addView(row);
    }
  }
  
  /**
   * Moves the first entry of payTypeList equal to the stored last successful channel into
   * recentPayTypeList. An empty stored value or no match leaves both lists unchanged.
   */
  private void moveLastSuccessToFront(List<String> recentPayTypeList,List<String> payTypeList)
  {
    String lastPayMethod = PreferenceUtil.getInstance(this.mContext).getString("share_last_thirdpay_success");
    String payTypeRecent = null;
    if (!"".equals(lastPayMethod))
    {
      for (String method : payTypeList) {
        if (method.equals(lastPayMethod))
        {
          payTypeRecent = method;
          break;
        }
      }
      if (payTypeRecent != null)
      {
        recentPayTypeList.add(payTypeRecent);
        payTypeList.remove(payTypeRecent);
      }
    }
  }
  
  /**
   * Dispatches a tapped pay slot. alipay and tencentmm are ignored if tapped again within 2000 ms.
   * phone_sms reuses the incoming Intent with the current ChannelViewValue added. quickpay and
   * gamecard start server queries, and yeepay opens the prepaid-card view with the props.
   */
  final void selectPayMethod(String method)
  {	  
    if ("alipay".equals(method))
    {
      if (!ClickUtil.isFastClick(2000L)) {
        openAlipayView();
      }
    }
    else if ("tencentmm".equals(method))
    {
      if (!ClickUtil.isFastClick(2000L)) {
        openTencentMMView();
      }
    }
    else if ("phone_sms".equals(method))
    {
      this.intent.putExtra("channel_view_value", this.channelViewValue);
      PlatformController.getInstance().getCore().getViewManager().open(ViewType.VT_PayMainSMSView, this.intent);
    }
    else if ("quickpay".equals(method))
    {
      queryQuickpay();
    }
    else if ("gamecard".equals(method))
    {
      queryRechargeCards();
    }
    else if ("yeepay".equals(method))
    {
      PlatformController.getInstance().getCore().getViewManager().open(ViewType.VT_PayMainPrepaidCardView, this.propsInfo);
    }
  }
  
  /**
   * Shows the third-party channel list in up to six fixed slots. It computes availableChannels and
   * the discount state and fills the slots. Only the first three slots are shown until "load more"
   * is tapped.
   */
  private void initThirdPayView()
  {
    StatManager.getInstance().logEvent("page_enter_statistics", "", "", 6);
    clearContent();
    initCommonViews();
    this.headerView.setVisibility(View.GONE);
    this.footerView.setVisibility(View.GONE);
    this.channelList = PayConfigManager.getInstance(this.mContext).getChannelList();
    // phone_sms must be in channelList before the intersection below, or it can never appear in
    // availableChannels.
    if (this.allowSms ) {
    	 this.channelList.add("phone_sms");
    }
   
    this.availableChannels=new ArrayList<String>();
    List<String> sysChannels = new ArrayList<String>();
    

	try {
		// A null supportedChannels ends in the catch and leaves availableChannels empty.
		for (String temp : supportedChannels) {
		      sysChannels.add(temp);
		}
		// retainAll keeps the order of sysChannels, so slot order follows the supported-channel
		// order, not the config order.
		sysChannels.retainAll(channelList);
		this.availableChannels = sysChannels;
	} catch (Exception e1) {
		e1.printStackTrace();
	}
    
    
    logger.i( "retainAll:"+availableChannels);

    this.alipayDiscount = PayConfigManager.getInstance(this.mContext).getAlipayDiscount();
    this.tencentmmDiscount = PayConfigManager.getInstance(this.mContext).getTencentmmDiscount();
    // Offline, both factors fall back to "1.00", so no discount is shown without a network.
    if ((!StringUtil.isNotEmpty(this.alipayDiscount)) || (!NetworkState.isConnected(this.context)))
    {
      this.alipayDiscount = "1.00";
    }
    if ((!StringUtil.isNotEmpty(this.tencentmmDiscount)) || (!NetworkState.isConnected(this.context)))
    {
      this.tencentmmDiscount = "1.00";
    }
    this.hasDiscount = false;
    logger.i( "alipayDiscount:"+this.alipayDiscount+" tencentmmDiscount"+this.tencentmmDiscount);
    
    if (("1.00".equals(this.alipayDiscount)) && ("1.00".equals(this.tencentmmDiscount))) {
      this.hasDiscount = false;
    } else {
      this.hasDiscount = true;
    }
    // yeepay is dropped when the channel data reports it unavailable, and tencentmm when its app
    // is not installed.
    if ((!this.channelViewValue.isAvailable()) && (this.availableChannels.contains("yeepay"))) {
        this.availableChannels.remove("yeepay");
    }
    if(!WeixinUtil.isInstalled(this.mContext)&&this.availableChannels.contains("tencentmm")){
   	 this.availableChannels.remove("tencentmm");
    }
    setThirdPay(true);
    if (DKSingleSDKSettings.SCREEN_ORIENT == 0)
    {
      this.headerView.setVisibility(View.GONE);
    }
    
    logger.i( "retainAll:"+availableChannels);
    
    // The goods, price, load-more and phone views below live in this stub's layout, so it must be
    // inflated before those lookups.
    this.viewStubTip =(ViewStub) findViewById(getResId("dkPayThirdPart"));
	this.viewStubTip.inflate();
	
    
    this.goodsName = ((TextView)findViewById(getResId("dkTxtGoodsName")));
    this.goodsPrice = ((TextView)findViewById(getResId("dkTxtGoodsPrice")));
    this.txtLoadMore=(TextView)findViewById(getResId("loadmore"));
    this.txtPhone=(TextView)findViewById(getResId("phone"));
    this.txtPhone2=(TextView)findViewById(getResId("phone2"));

    this.discountLayout = ((RelativeLayout)findViewById(getResId("pay_discount_layout")));
    
    findViewById(getResId("pay1"));
    findViewById(getResId("pay2"));
    findViewById(getResId("pay3"));
    View pay4 =findViewById(getResId("pay4"));
    View pay5 =findViewById(getResId("pay5"));
    View pay6 =findViewById(getResId("pay6"));

    // With three or fewer channels all are shown and load-more is hidden. With 2 channels pay1
    // gets the top background and pay2 the bottom one; with 1 channel pay1 gets only the top
    // background.
    if(availableChannels.size()<=3){
    	txtLoadMore.setVisibility(View.GONE);
      for(int i=1;i<=this.availableChannels.size();i++){
    	  View payItem = this.findViewById(getResId("pay"+i));
    	  if(i==1){
    		  payItem.setBackgroundResource(ResourceUtil.getDrawableId(context, "btn_background_pay_selector_top"));
    	  }
    	  if(i!=1){
    		  if(i==this.availableChannels.size()){
    			  payItem.setBackgroundResource(ResourceUtil.getDrawableId(context, "btn_background_pay_selector_bottom"));
    		  }
    	  }
    	  // A per-iteration local, so each listener reads its own slot's channel and not the last
    	  // loop value.
    	  int index = i-1;
    	  fillPayItem(payItem, availableChannels.get(index));
    	  payItem.setOnClickListener(new View.OnClickListener() {
  			
  			@Override
  			public void onClick(View v) {
  				selectPayMethod(PaymentMainView.this.availableChannels.get(index));
  			}
  		});
      }
      
    }else{
    	// With more than three channels every slot up to pay6 is filled here; pay4..pay6 stay
    	// hidden until "load more" shows the filled ones.
    	for(int i=1;i<=Math.min(6, this.availableChannels.size());i++){ 
      	  View payItem = this.findViewById(getResId("pay"+i));
      	  if(i==1){
      		  payItem.setBackgroundResource(ResourceUtil.getDrawableId(context, "btn_background_pay_selector_top"));
      	  }
      	  int index = i-1;
      	  fillPayItem(payItem, availableChannels.get(index));
      	  // Slots past the third are filled but hidden; with 5 channels pay4 and pay5 are filled
      	  // and hidden, and pay6 is untouched.
      	  if(i>3) payItem.setVisibility(View.GONE);
      	  payItem.setOnClickListener(new View.OnClickListener() {
      			
      			@Override
      			public void onClick(View v) {
    				selectPayMethod(PaymentMainView.this.availableChannels.get(index));
      			}
      		});
        }
    }
    // "load more" reveals the remaining pay items
    txtLoadMore.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Reveals slots 4 up to the channel count, capped at 6; with 5 channels it shows pay4
			// and pay5, then hides the link.
			for (int i = 4; i <= Math.min(6, availableChannels.size()); i++)
				findViewById(getResId("pay" + i)).setVisibility(View.VISIBLE);
    		txtLoadMore.setVisibility(View.GONE);
		}
	});
    
    if (this.propsInfo != null)
    {
      this.goodsName.setText(this.propsInfo.getTitle());
      // The price view's layout text serves as the format pattern, so the price is inserted into
      // the text from the layout.
      this.goodsPrice.setText(String.format(this.goodsPrice.getText().toString(), this.propsInfo.getPrice()));
    }
    this.txtOtherPayMethod = ((TextView)findViewById(getResId("dkTxtOtherPaymethod")));
    this.txtOtherPayMethod.setText("选择支付方式");
  }
  
  /**
   * Opens the flow for the view type that the channel data chose. CMGB and CMMM hand the order and
   * channel to their own views. The "other" type may jump to the last successful channel or to the
   * single remaining one, or else lists the rest. SMS, WoShop, WoRead and YBK show either a
   * confirm dialog or a tip page. In every hand-off this view is neither shown nor pushed on the
   * view stack.
   */
  private void routeByViewType()
  {
    logger.i("DKPaycenterMainView viewType = " + this.mViewType);
    StatManager.getInstance().logEvent("page_enter_statistics", "", "", 5);
    this.mainLayout = ((LinearLayout)findViewById(getResId("dkMainViewLayout")));
    clearContent();
    initCommonViews();
    // The default pay channel is the channel data's name; the branches below may overwrite it.
    this.order.setPayChannel(this.channelViewValue.getChannelName());
    if (this.mViewType == ViewType.VT_PayCMGBView)
    {
      Intent intent = new Intent();
      intent.putExtra("order", this.order);
      intent.putExtra("channel_view_value", this.channelViewValue);
      this.setShow(false);
      this.setAddViewStack(false);
      PlatformController.getInstance().getCore().getViewManager().open(ViewType.VT_PayCMGBView, EventType.ET_GOCMGBView, intent, 0);
    }
    else if (this.mViewType == ViewType.VT_PayCMMMView)
    {
      Intent intent = new Intent();
      intent.putExtra("order", this.order);
      intent.putExtra("channel_view_value", this.channelViewValue);
      this.setShow(false);
      this.setAddViewStack(false);
      PlatformController.getInstance().getCore().getViewManager().open(ViewType.VT_PayCMMMView, EventType.ET_GOCMMMView, intent, 0);
    }
    else if (this.mViewType == ViewType.VT_PayMainOtherView)
    {
      this.channelList = PayConfigManager.getInstance(this.mContext).getChannelList();
      String lastPayMethod = PreferenceUtil.getInstance(this.mContext).getString("share_last_thirdpay_success");
      if (lastPayMethod.equals("alipay"))
      {
        this.setShow(false);
        this.setAddViewStack(false);
        this.order.setPayChannel("alipay");
        PlatformController.getInstance().getCore().getViewManager().open(this.mViewType, EventType.ET_GOAlipayView, this.order, getViewId());
      }
      else
      {
        if (lastPayMethod.equals("quickpay"))
        {
          // The quickpay shortcut applies only when not isStill and the "display" preference is
          // non-empty; otherwise control falls through to the channel list.
          if ((!this.isStill) && (!"".equals(PreferenceUtil.getInstance(this.mContext).getString("display"))))
          {
            Intent intent = new Intent();
            intent.putExtra("cp_to_bridetra_data", this.propsInfo);
            intent.putExtra("channel_view_value", this.channelViewValue);
            this.setShow(false);
            this.setAddViewStack(false);
            PlatformController.getInstance().getCore().getViewManager().open(ViewType.VT_PayQuickpayDefaultView, intent);
            return;
          }
        }
        else if (lastPayMethod.equals("tencentmm"))
        {
          this.setShow(false);
          this.setAddViewStack(false);
          this.order.setPayChannel("tencentmm");
          PlatformController.getInstance().getCore().getViewManager().open(this.mViewType, EventType.ET_GOTencentMMView, this.order, getViewId());
          return;
        }
        if ((!this.channelViewValue.isAvailable()) && (this.channelList.contains("yeepay"))) {
          this.channelList.remove("yeepay");
        }
        if(!WeixinUtil.isInstalled(this.mContext)&&this.channelList.contains("tencentmm")){
          	 this.channelList.remove("tencentmm");
           }
        // With one usable channel it is chosen automatically: mainLayout is tagged with it and fed
        // to onClick, where mainLayout skips the fast-click check.
        if (this.channelList.size() == 1)
        {
          String paymethod = this.channelList.get(0);
          this.setShow(false);
          this.setAddViewStack(false);
          this.order.setPayChannel(paymethod);
          this.mainLayout.setTag(paymethod);
          onClick(this.mainLayout);
        }
        else if(this.channelList.isEmpty()){
      	ToastUtil.show(containerActivity,"当前商品暂时无法购买,请稍后再试");
      	this.containerActivity.finish();
        }else{
          initPayMethods(this.channelList);
        }
      }
    }
    else if ((this.mViewType == ViewType.VT_PayMainSMSView) || (this.mViewType == ViewType.VT_PayWoShopView) || (this.mViewType == ViewType.VT_PayWoReadView))
    {
      // The mdo channel confirms through a dialog pane; other SMS-style channels use the tip page.
      if (("mdo".equals(this.channelViewValue.getChannelName())) || ("mdo".equals(this.channelViewValue.getChannelName())))
      {
        this.order.setPayChannel(this.channelViewValue.getChannelName());
        initSmsDialog();
      }
      else
      {
        this.order.setPayChannel(this.channelViewValue.getChannelName());
        initSmsTipView();
      }
    }
    else if (this.mViewType == ViewType.VT_PayYBKView)
    {
      this.order.setPayChannel(this.channelViewValue.getChannelName());
      initSmsTipView();
    }
  }
  
  /**
   * Inflates the SMS tip page, fills the goods, game, price and warning texts, and wires the
   * confirm button to onClick. It shows an icon and text in the dropdown view for the detected
   * carrier. Carriers other than the three checked keep the layout defaults.
   */
  private void initSmsTipView()
  {
    if (DKSingleSDKSettings.SCREEN_ORIENT == 0) {
      setThinFlag(true);
    }
    this.smsTipShown = true;
    this.viewStubTip = ((ViewStub)findViewById(getResId("dkPaySMSTip")));
    this.viewStubTip.inflate();
    this.goodsName = ((TextView)findViewById(getResId("dkTxtGoodsName")));
    this.gameName = ((TextView)findViewById(getResId("dkTxtGameName")));
    this.goodsPrice = ((TextView)findViewById(getResId("dkTxtGoodsPrice")));
    this.warningTxt = ((TextView)findViewById(getResId("dkTxtWarning")));
    this.confirmButton = ((Button)findViewById(getResId("dkBtnConfirmPay")));
    this.confirmButton.setOnClickListener(this);
    if (this.propsInfo != null)
    {
      this.goodsName.setText(this.propsInfo.getTitle());
      this.gameName.setText(DateUtil.getGameName(this.mContext));
      // Price and warning views use their layout text as the format pattern, as in
      // initThirdPayView.
      this.goodsPrice.setText(String.format(this.goodsPrice.getText().toString(), this.propsInfo.getPrice()));
      this.warningTxt.setText(String.format(this.warningTxt.getText().toString(), this.propsInfo.getPrice()));
    }
    this.dropdownView = findViewById(getResId("dk_pay_dropdown"));
    this.dropdownView.setBackgroundResource(ResourceUtil.getDrawableId(this.mContext, "new_bg_popup1"));
    
    NetworkUtil.Operator operator = NetworkUtil.getOperator(this.mContext);
    if (NetworkUtil.Operator.ChinaMobile == operator)
    {
      ((ImageView)this.dropdownView.findViewById(getResId("dropdown_iv"))).setImageResource(ResourceUtil.getDrawableId(this.mContext, "pay_sms_cm_icon"));
      ((TextView)this.dropdownView.findViewById(getResId("dropdown_tv"))).setText(this.mContext.getString(ResourceUtil.getStringId(this.mContext, "dk_payment_sms_cm")));
    }
    else if (NetworkUtil.Operator.ChinaTelcom == operator)
    {
      ((ImageView)this.dropdownView.findViewById(getResId("dropdown_iv"))).setImageResource(ResourceUtil.getDrawableId(this.mContext, "pay_sms_ct_icon"));
      ((TextView)this.dropdownView.findViewById(getResId("dropdown_tv"))).setText(this.mContext.getString(ResourceUtil.getStringId(this.mContext, "dk_payment_sms_ct")));
    }
    else if (NetworkUtil.Operator.ChinaUnicom == operator)
    {
      ((ImageView)this.dropdownView.findViewById(getResId("dropdown_iv"))).setImageResource(ResourceUtil.getDrawableId(this.mContext, "pay_sms_cu_icon"));
      ((TextView)this.dropdownView.findViewById(getResId("dropdown_tv"))).setText(this.mContext.getString(ResourceUtil.getStringId(this.mContext, "dk_payment_sms_cu")));
    }
    // The arrow is hidden because the dropdown shows a single fixed choice.
    this.dropdownView.findViewById(getResId("dropdown_arrow_iv")).setVisibility(View.GONE);
    
    View.OnClickListener clickListener = new View.OnClickListener()
    {
      public void onClick(View v)
      {
        if (PaymentMainView.this.popupWindow != null) {
          if (PaymentMainView.this.popupWindow.isShowing()) {
            PaymentMainView.this.popupWindow.dismiss();
          } else {
            PaymentMainView.this.popupWindow.showAsDropDown(v);
          }
        }
      }
    };
  }
   
  
  /**
   * Uses the dialog pane inside this view as the SMS confirmation. Only the second button is shown
   * and acts as confirm. propsInfo must be non-null, as the message reads its title and price.
   */
  private void initSmsDialog()
  {
    if (DKSingleSDKSettings.SCREEN_ORIENT == 0) {
      setThinFlag(true);
    }
    headerView.setVisibility(View.GONE);
    findViewById(ResourceUtil.getId(mContext, "dk_pay_dialog_pane")).setVisibility(View.VISIBLE);
    TextView textView = (TextView)findViewById(ResourceUtil.getId(mContext, "dk_dialog_tv_main"));
    textView.setText(
    "     您将购买    \"" + DateUtil.getGameName(this.mContext) + "\"  " + 
      this.propsInfo.getTitle() + ",信息费" + this.propsInfo.getPrice() + "元,需要发送一条短信" + this.propsInfo.getPrice() + "元/条(不含通信费),是否确认？");
    textView.setGravity(Gravity.NO_GRAVITY);
    findViewById(ResourceUtil.getId(mContext, "dk_dialog_btn1")).setVisibility(View.GONE);
    this.confirmButton = ((Button)findViewById(ResourceUtil.getId(mContext, "dk_dialog_btn2")));
    this.confirmButton.setText("确认");
    this.confirmButton.setOnClickListener(this);
  }
  
  /**
   * Shows a loading indicator and posts the binding-list request. The outcome is handled by
   * QuickpayBindingListCallback, which holds this view.
   */
  private void queryQuickpayBindings()
  {
    PlatformController.getInstance().getCore().getViewManager().showLoading("正在载入,请稍等...");
    String strParams = RequestBuilder.getInstance().buildBindingListParams();
    HttpManager.getInstance().post("https://pay.example/standalone/getQuickpayBindinglist", 135, strParams, new QuickpayBindingListCallback(this));
  }
  
  /**
   * Entry when the preset method is tencentmm. It re-reads the discount and can only turn
   * hasDiscount on, never off, before opening the tencentmm view.
   */
  public void startTencentPay()
  {
    setShow(false);
    setAddViewStack(false);
    this.tencentmmDiscount = PayConfigManager.getInstance(this.mContext).getTencentmmDiscount();
    if ((!"1.00".equals(this.tencentmmDiscount)) && (StringUtil.isNotEmpty(this.tencentmmDiscount))) {
      this.hasDiscount = true;
    }
    openTencentMMView();
  }
  
  
  /**
   * Replaces the order with a new one built from the props, with pay type "0" and the current
   * time. propsInfo must be non-null.
   */
  public void setOrderInfo(GamePropsInfo propsInfo){
  	this.order = new PayOrder(mContext);
  	this.order.setPrice(propsInfo.getPrice());
  	this.order.setTitle(propsInfo.getTitle());
  	this.order.setPropsId(propsInfo.getPropsId());
  	this.order.productName=propsInfo.getTitle();
  	this.order.userData = propsInfo.getUserdata();
  	this.order.setPayType("0");
  	this.order.createTime = System.currentTimeMillis();
  }
  
  
  /**
   * Entry when the preset method is alipay; it re-reads the alipay discount the same way
   * startTencentPay does before opening the alipay view.
   */
  public void startAlipayPay()
  {
    setShow(false);
    setAddViewStack(false);
    this.alipayDiscount = PayConfigManager.getInstance(this.mContext).getAlipayDiscount();
    if ((!"1.00".equals(this.alipayDiscount)) && (StringUtil.isNotEmpty(this.alipayDiscount))) {
      this.hasDiscount = true;
    }
    openAlipayView();
  }
  
  /**
   * Restores any earlier undiscounted price on the main order and copies it into a new order,
   * setting that copy's original price to the undiscounted value. The discount goes only to the
   * copy, so this.order keeps the full price across repeated calls.
   */
  public void openTencentMMView()
  {
    PlatformController.getInstance().getCore().getViewManager().showLoading("正在加载中...");
    this.order.setPayChannel("tencentmm");
    if (this.order.originalPrice != null) this.order.setPrice(this.order.originalPrice);
    PayOrder order = new PayOrder(this.context);
    order.setPayChannel(this.order.payChannel);
    order.setOrderId(this.order.orderId);
    order.setPropsId(this.order.propsId);
    order.productName=this.order.productName;
    order.setTitle(this.order.title);
    order.userData = this.order.userData;
    order.setPrice(this.order.price);
    order.setOriginalPrice(this.order.getPrice());
    
    // The factor is applied only when hasDiscount is set; the tag below depends on the factor
    // alone.
    if (this.hasDiscount) {
      order.setPrice(StringUtil.getDiscountPrice(order.getPrice(), this.tencentmmDiscount));
    }
    if ((!"1.00".equals(this.tencentmmDiscount)) && (StringUtil.isNotEmpty(this.tencentmmDiscount)))
    {
      // tag built from the digits after the decimal point of the discount
      order.discountTag = ("DK" + this.tencentmmDiscount.substring(this.tencentmmDiscount.indexOf(".") + 1) + "DK");
    }
    PlatformController.getInstance().getCore().getViewManager().open(this.mViewType, EventType.ET_GOTencentMMView, order, getViewId());
  }
  
  /**
   * Opens the alipay view with this.order, after putting back any earlier undiscounted price,
   * recording the original price, applying the alipay factor when hasDiscount is set, and adding a
   * discount tag.
   */
  public void openAlipayView()
  {
    PlatformController.getInstance().getCore().getViewManager().showLoading("正在加载中...");
    // Unlike the WeChat path, the discount is applied to the main order itself, so a discount
    // an earlier call applied is undone first.
    if (this.order.originalPrice != null) this.order.setPrice(this.order.originalPrice);
    // Recorded before discounting, so the next call restores this value first and discounts never
    // compound.
    this.order.setOriginalPrice(this.order.getPrice());
    if (this.hasDiscount) {
      this.order.setPrice(StringUtil.getDiscountPrice(this.order.getPrice(), this.alipayDiscount));
    }
    if ((!"1.00".equals(this.alipayDiscount)) && (StringUtil.isNotEmpty(this.alipayDiscount)))
    {
      // Digits after the decimal point: a factor of "0.75" gives "75" and the tag "DK75DK".
      String discount = this.alipayDiscount.substring(this.alipayDiscount.indexOf(".") + 1);
      this.order.discountTag = ("DK" + discount + "DK");
    }
    this.order.setPayChannel("alipay");
    PlatformController.getInstance().getCore().getViewManager().open(this.mViewType, EventType.ET_GOAlipayView, this.order, getViewId());
  }
  
  public void queryQuickpay()
  {
    queryQuickpayBindings();
  }
  
  /**
   * Shows loading and posts a recharge-card list request for the card type stored in settings;
   * RechargeCardListCallback handles the reply.
   */
  public void queryRechargeCards()
  {
    PlatformController.getInstance().getCore().getViewManager().showLoading("正在载入,请稍等...");
    int cardType = SettingsManager.getInstance(this.mContext).getCardType();
    String strParams = RequestBuilder.getInstance().buildRechargeCardParams(cardType);
    HttpManager.getInstance().post("https://pay.example/standalone/queryRechargeCardList", 146, strParams, new RechargeCardListCallback(this));
  }
  
  
  /**
   * Entry point. It reads the props and carrier extras, builds the order and the channel data, and
   * sets mViewType from that data. It inflates the main layout and then picks the flow. The Intent
   * is kept, because the phone_sms path reuses it.
   */
  @Override
  public void initWithData(Object data)
  {
    this.intent = ((Intent)data);
    this.propsInfo = ((GamePropsInfo)this.intent.getSerializableExtra("cp_to_bridetra_data"));
    this.cmMdoData = ((DKCMMdoData)this.intent.getSerializableExtra("cm_mdo_data"));
    this.cmMmData = ((DKCMMMData)this.intent.getSerializableExtra("cm_mm_data"));
    this.cmGbData = ((DKCMGBData)this.intent.getSerializableExtra("cm_gb_data"));
    this.payMethod = this.intent.getStringExtra("PAYMETHOD");
    this.cmYbkData = ((DKCMYBKData)this.intent.getSerializableExtra("cm_ybk_data"));
    this.setOrderInfo(propsInfo);
    logger.i( "isStill:"+this.isStill);
    	// An isStill caller supplies the ChannelViewValue; otherwise ChannelBuilder derives it and
    	// the supported channels from the props and carrier data.
    	if(isStill) {
    		channelViewValue = ((ChannelViewValue)this.intent.getSerializableExtra("channel_view_value"));
    	}else{
    		  ChannelBuilder builder = new ChannelBuilder();
              channelViewValue = builder.build(this.propsInfo.getPropsId(),propsInfo.getPrice(), this.cmMdoData, this.cmMmData, this.cmGbData, this.cmYbkData,this.propsInfo.getThirdPay()); 
              supportedChannels =builder.getSupportedChannels();
    	}
    	
        this.mViewType = channelViewValue.getViewType();
        if (ViewType.VT_PayMainOtherView== mViewType)
        {
        	logger.i("短信不支持");
        	allowSms = false;
        }
    	
        logger.i( "channelViewValue.getViewType():"+this.mViewType);
        // Inflated before any flow starts, since every flow looks up views by id afterwards.
        this.mShowView = (ViewGroup)View.inflate(this.mContext, ResourceUtil.getLayoutId(this.mContext, "dk_new_main_payview"), null);
        
        logger.i("payMethod:"+this.payMethod);
        
        if(isStill){
        	 routeByViewType();
        }else{
        	  // A preset method skips the list: alipay opens directly; tencentmm opens directly
        	  // only if its app is installed; phone_sms routes by view type only when SMS is
        	  // allowed; otherwise the list is shown. A preset value outside these three starts no
        	  // flow here.
        	  if(StringUtil.isNotEmpty(this.payMethod)){
                  if ("alipay".equals(this.payMethod))
                  {
                    startAlipayPay();
                  }
                  else if ("tencentmm".equals(this.payMethod))
                  {
                	  if (!WeixinUtil.isInstalled(this.mContext))
                      {
                		  initThirdPayView();
                      }else{
                    	  startTencentPay();
                      }
                    
                  }
                  else if ("phone_sms".equals(this.payMethod))
                  {
                    if (this.allowSms) {
                         routeByViewType();
                    }else{
                   	 initThirdPayView();
                    }
                  }
                }
                else
                {
                	initThirdPayView();
                }
        }
        this.hintContainer = ((RelativeLayout)this.mShowView.findViewById(ResourceUtil.getId(this.mContext, "hintContainer")));
    
    }
  
   
  
  /**
   * Handles both the confirm button and channel buttons. Confirm wraps the order and channel data
   * in an OrderData and sends the event for the current SMS-style view type; view types outside
   * those four do nothing. Channel buttons dispatch on their string tag.
   */
  @Override
  public void onClick(View v)
  {
  
    if (this.confirmButton == v)
    {
      // The first confirm tap always passes; later taps within 1000 ms of the previous one are
      // ignored.
      if (this.firstClick) {
        this.firstClick = false;
      } else if (ClickUtil.isFastClick(1000L)) {
        return;
      }
      OrderData orderData = new OrderData();
      orderData.setOrder(this.order);
      orderData.setChannel(this.channelViewValue);
      if (this.mViewType == ViewType.VT_PayMainSMSView)
      {
        PlatformController.getInstance().getCore().getViewManager().showLoading("正在购买,请耐心等待...");
        PlatformController.getInstance().getCore().getViewManager().open(this.mViewType, EventType.ET_ConfirmSendSMS, orderData, getViewId());
      }
      else if (this.mViewType == ViewType.VT_PayWoShopView)
      {
        PlatformController.getInstance().getCore().getViewManager().showLoading("正在购买,请耐心等待...");
        PlatformController.getInstance().getCore().getViewManager().open(this.mViewType, EventType.ET_GOWoShopView, orderData, getViewId());
      }
      else if (this.mViewType == ViewType.VT_PayWoReadView)
      {
        PlatformController.getInstance().getCore().getViewManager().showLoading("正在购买,请耐心等待...");
        PlatformController.getInstance().getCore().getViewManager().open(this.mViewType, EventType.ET_GOWoReaderView, orderData, getViewId());
      }
      else if (this.mViewType == ViewType.VT_PayYBKView)
      {
        PlatformController.getInstance().getCore().getViewManager().showLoading("正在购买,请耐心等待...");
        PlatformController.getInstance().getCore().getViewManager().open(this.mViewType, EventType.ET_CM_YBK_VIEW, orderData, getViewId());
      }
    }
    else if ((this.mainLayout == v) || (!ClickUtil.isFastClick()))
    {
      if ("alipay".equals(v.getTag())){
    	  openAlipayView();
        }
      else if ("yeepay".equals(v.getTag()))
      {
        PlatformController.getInstance().getCore().getViewManager().open(ViewType.VT_PayMainPrepaidCardView, this.propsInfo);
      }
      else if ("quickpay".equals(v.getTag()))
      {
    	  queryQuickpay(); 
      }
      else if ("tencentmm".equals(v.getTag()))
      {
        // This path sends this.order itself, without the discount copy that openTencentMMView
        // builds.
        PlatformController.getInstance().getCore().getViewManager().showLoading("");
        this.order.setPayChannel("tencentmm");
        PlatformController.getInstance().getCore().getViewManager().open(this.mViewType, EventType.ET_GOTencentMMView, this.order, getViewId());
      }
      else if ("gamecard".equals(v.getTag()))
      {
        queryRechargeCards();
      }
    }
  }
  
  @Override
  public void onError(EventType status, int errorCode) {}
  
  /**
   * On a transverse event it reopens payment with the same props and CMMdo, CMMM and CMGB data.
   * ToOther gets a channel set freshly built from the price alone. ToSMS gets a copy of the
   * current props id, price, availability and goods name, with the view type set to SMS.
   */
  @Override
  public void updateWithData(EventType status, Object data)
  {
    if ((status == EventType.ET_TransverseToOther) || (status == EventType.ET_TransverseToSMS))
    {
      Intent intent = new Intent();
      intent.putExtra("cp_to_bridetra_data", this.propsInfo);
      intent.putExtra("cm_mdo_data", this.cmMdoData);
      intent.putExtra("cm_mm_data", this.cmMmData);
      intent.putExtra("cm_gb_data", this.cmGbData);

      ChannelViewValue info = new ChannelViewValue();
      info.setPropsId(this.channelViewValue.getPropsId());
      info.setPrice(this.channelViewValue.getPrice());
      info.setAvailable(this.channelViewValue.isAvailable());
      info.setGoodsName(this.channelViewValue.getGoodsName());
      if (EventType.ET_TransverseToOther == status)
      {
        ChannelBuilder builder = new ChannelBuilder();
        intent.putExtra("channel_view_value", builder.build(this.propsInfo.getPrice()));
        PlatformController.getInstance().getCore().getViewManager().open(ViewType.VT_PayMainOtherView, intent);
      }
      else if (EventType.ET_TransverseToSMS == status)
      {
        info.setViewType(ViewType.VT_PayMainSMSView);
        intent.putExtra("channel_view_value", info);
        PlatformController.getInstance().getCore().getViewManager().open(ViewType.VT_PayMainSMSView, intent);
      }
    }
  }
  
  @Override
  protected void setListener() {}
  
  /**
   * Default type; initWithData replaces it with the type carried by the channel data.
   */
  @Override
  protected void setViewType()
  {
    this.mViewType = ViewType.VT_PayMainBaseView;
  }
}
