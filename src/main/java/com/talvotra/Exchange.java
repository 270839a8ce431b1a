/*
 * Shows a remote page in a WebView with forward, back and refresh buttons, and chooses between
 * that page and a bundled error page. onCreate configures the view and starts a background thread
 * that sends a HEAD request to HOMEPAGE. The thread posts the outcome to handler, which runs on
 * the main thread and loads either HOMEPAGE or the local error page. Refresh and the static
 * helpers check connectivity and, when offline, offer to open the system wireless settings; the
 * back key walks the page history before leaving the screen.
 */
package com.talvotra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;

public class  Exchange extends Activity {

	ImageButton go,back,refresh;
	Button waycase,kyout,myplan,exchange,mygo;
	boolean isIconChange = false;
	Intent intent;
	WebView webView;
	/**
	 * The HEAD probe and the normal load both use this address, so changing it moves both.
	 */
	private final String HOMEPAGE = "http://www.transit-info.example/app/exchange.jsp";

		@Override
		protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
	        setContentView(R.layout.exchange);
	        webView = findViewById(R.id.way);
	        
	        webView.getSettings().setDefaultTextEncodingName("UTF-8");
			// 启用支持JavaScript
			webView.getSettings().setJavaScriptEnabled(true);
			// 不显示缩放工具按钮
			webView.getSettings().setBuiltInZoomControls(false);
			// 不支持缩放
			webView.getSettings().setUseWideViewPort(false);
			webView.getSettings().setSupportZoom(false);
			// 设置初始缩放比例
			webView.setInitialScale(100);
			// 设置滚动条样式
			webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
	        
	        // 支持多窗口
	        webView.getSettings().setSupportMultipleWindows(true); 
	        
	        // 加载进度条
	        webView.setWebChromeClient(new WebChromeClient() {
	              public void onProgressChanged(WebView view, int progress) {
	                  Exchange.this.setTitle("Loading...");
	                  // The window progress scale runs to 10000 while the callback gives 0 to 100,
	                  // so 45 percent becomes 4500; at 100 the loading title is replaced by the
	                  // app name.
	                  Exchange.this.setProgress(progress * 100);
	                   if (progress == 100) 
	                       Exchange.this.setTitle(R.string.app_name);
	              }
	       });
	        
	        // 异步线程检测主页的状态码
	         new Thread(new Runnable() { 
		          public void run() {
		        	  // what stays 0 unless the HEAD status is 404, so a -1 from a failed request
		        	  // also reaches the handler as 0.
		        	  Message msg = new Message();
		              if(getRespStatus(HOMEPAGE) == HttpStatus.SC_NOT_FOUND){
		            	  msg.what = HttpStatus.SC_NOT_FOUND;
		              }		              
		              // Network work stays on this thread; only the message crosses to handler,
		              // which may touch the WebView.
		              handler.sendMessage(msg);
		          }	    
		         }).start();
	         
	         go = findViewById(R.id.go);
		     back = findViewById(R.id.back);
		     refresh = findViewById(R.id.refush);
		     
		     //前进按钮
		       go.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						//可以前进就前进
						if(webView.canGoForward()){
							webView.goForward();
						}else{
							//否则给个不能前进的Toast提示
							Toast.makeText(Exchange.this, "对不起， 您现在不能前进。", Toast.LENGTH_LONG).show();
						}
					}
				});
		       
		       //后退按钮
		       back.setOnClickListener(new View.OnClickListener() {				
					public void onClick(View v) {
						//可以后退就后退
						if(webView.canGoBack()){
							webView.goBack();
						}else{
							//否则给个不能后退的Toast提示
							Toast.makeText(Exchange.this, "对不起， 您现在不能后退。", Toast.LENGTH_LONG).show();
						}
					}
				});
		       
		     //刷新按钮
		       refresh.setOnClickListener(new View.OnClickListener() {					
					public void onClick(View v) {
						//调用本类的isConn方法判断是否连通
						//如果连通就刷新
						if(Exchange.isConn(Exchange.this)){
							webView.reload();
						}else{
							//否则打开网络配置
							Exchange.setNetworkMethod(Exchange.this);
						}					
					}
				});
		}
		
	     /**
	      * Built at construction on the main thread, so messages from the probe thread are handled
	      * there; the first page load happens only when this message arrives.
	      */
	     private Handler handler = new Handler() { 
	         public void handleMessage(Message msg) {  	        	 
	             // With no active network, the error page is shown whatever status arrived.
	            // 根据获取的状态码判断是否加载错误页
	             if(Exchange.isConn(Exchange.this)){
	                //解析不到的错误和接受不到信息的错误
	                if (msg.what == HttpStatus.SC_NOT_FOUND || msg.what == HttpStatus.SC_BAD_REQUEST
	                        || msg.what == HttpStatus.SC_UNAUTHORIZED || msg.what == HttpStatus.SC_FORBIDDEN
	                        || msg.what == HttpStatus.SC_METHOD_NOT_ALLOWED || msg.what == HttpStatus.SC_NOT_ACCEPTABLE
	                        || msg.what == HttpStatus.SC_PROXY_AUTHENTICATION_REQUIRED || msg.what == HttpStatus.SC_PRECONDITION_FAILED
	                        || msg.what == HttpStatus.SC_REQUEST_URI_TOO_LONG || msg.what == HttpStatus.SC_INTERNAL_SERVER_ERROR
	                        || msg.what == HttpStatus.SC_NOT_IMPLEMENTED || msg.what == HttpStatus.SC_BAD_GATEWAY) {
	                    // The listed client and server errors show the bundled page instead of the
	                    // remote one.
	                    webView.loadUrl("file:///android_asset/error.jsp");               
	                 }else{
	                     // Any value not in the error list, including 0, loads the live page.
	                     webView.loadUrl(HOMEPAGE); 
	                 }             			
	             }else{
	                webView.loadUrl("file:///android_asset/error.jsp");
	             }
	         } 
	     }; 
		
		 public boolean onKeyDown(int keyCode, KeyEvent event) { 
		        // With page history, the back key goes one page back and false is returned;
		        // otherwise the key gets the activity's default handling.
		        boolean isOver = true; 
		        //按下返回键的事件处理 
		        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) { 
		            webView.goBack();
		            isOver = false; 
		        }else{
		             isOver = super.onKeyDown(keyCode, event);
		        }       
		        return isOver; 
		}
	
		 /**
		  * Returns the HTTP status of a HEAD request, or -1 when the request throws an
		  * IOException. A new client is made for every call and shut down once it answers.
		  */
		 private int getRespStatus(String url) {  
		        HttpHead head; 
		        int status = -1; 
		        try {      
		         head = new HttpHead(url);
		         HttpClient client = new DefaultHttpClient();
		         HttpResponse resp = client.execute(head);
		         status = resp.getStatusLine().getStatusCode(); 
		         client.getConnectionManager().shutdown();
		        } catch (IOException e) { 
		        } 
		        return status; 
		}
		  
		  /**
		   * True only when an active network exists and reports itself available; no active
		   * network gives false.
		   */
		  public static boolean isConn(Context context) {   
		        boolean connected = false;
		        ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		        NetworkInfo network = conManager.getActiveNetworkInfo();   
		        if (network != null) {
		            connected = network.isAvailable();
		        }
		        return connected;
		  }  
		  
		   /**
		    * Needs an Activity context to show the dialog; the positive button opens wireless
		    * settings and the negative one only dismisses.
		    */
		   public static void setNetworkMethod(final Context context) {
		    
		   //提示对话框
		   new AlertDialog.Builder(context).setTitle("网络设置提示").setMessage("网络连接不可用,是否进行设置?").setPositiveButton("设置", new DialogInterface.OnClickListener() {
		    
		    public void onClick(DialogInterface dialog, int which) {
		    Intent intent = null;
		    //判断手机系统的版本！如果API大于10 就是3.0或以上版本 
		    if(Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1){
		    intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		    }else{
		    intent = new Intent();
		    ComponentName component = new ComponentName("com.android.settings","com.android.settings.WirelessSettings");
		    intent.setComponent(component);
		    intent.setAction(Intent.ACTION_VIEW);
		    }
		    context.startActivity(intent);
		    }
		   }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
		    
		    public void onClick(DialogInterface dialog, int which) {
		     dialog.dismiss();
		    }
		   }).show();
		   
		   }
}
