package app.ads2;

import request.RequestConfig;

import admob.AdmobManager;
import app.ads.FullScreenAdCallback;
import admob.NativeAdListener;
import admob.NativeAdLoadedHandler;

import app.ui.base.BaseActivity;
import adconfig.AdSettings;
import adholders.InterstitialAdHolder;
import adholders.NativeAd2;
import common.AdError2;
import common.TaskRunnable;
import dialogs.LoadingDialog;
import tasks.DelayedAction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import vn.fenvomex.battery5.BatteryApplication;

/**
 * Loads and shows interstitial and native ads.
 */
public final class AdManager {
	/**
	 * Get the singleton instance of this class.
	 * 
	 * @return the AdManager instance
	 */
	public static synchronized AdManager getInstance() {
		// getInstance is synchronized, so concurrent first calls create only one instance.
		if (instance == null) {
			instance = new AdManager();
		}
		return instance;
	}

	public static volatile AdManager instance = null;

	public BatteryApplication application;
	public AdSettings config;
	public final AtomicBoolean isNetworkInitialized = new AtomicBoolean(false);
	public events.AppEventsFlushedReceiver appEventsReceiver;
	public final StringBuilder buffer = new StringBuilder("");

	/**
	 * Show the given interstitial ad, or continue with the listener's next action when it cannot be shown.
	 * 
	 * @param listener the AdListener to be notified of show events
	 * @param adHolder the holder containing the interstitial ad
	 * @param activity the activity to show the ad in
	 */
	public final void forceShowInterstitial(AdListener listener, InterstitialAdHolder adHolder, BaseActivity activity) {
		// Milliseconds since the last stored interstitial impression. When no time is stored the
		// default is 0, so elapsed is the current time.
		long elapsed = System.currentTimeMillis() - activity.getSharedPreferences("az_ad_pref", Context.MODE_PRIVATE).getLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", 0L);
		getInstance().config.getClass();
		// With the interval fixed at 0, the check fails only when the stored time lies in the
		// future.
		long intervalMillis = 0 * 1000L;
		boolean isIntervalValid = elapsed >= intervalMillis;
		
		if (!isIntervalValid) {
			Log.i("AzAds", "forceShowInterstitial: ignore by interval impression interstitial time");
			listener.onNextAction(); // Call onNextAction to continue the flow when ad can't be shown
			return;
		}
		
		if (adHolder == null || !adHolder.isReady()) {
			Log.e("AzAds", "forceShowInterstitial: ApInterstitialAd is not ready");
			listener.onNextAction(); // Call onNextAction to continue the flow when interstitial ad is not ready
			return;
		} else {
			config.getClass();
			InterstitialListener callback = new InterstitialListener(listener, adHolder, activity);
			AdmobManager admobManager = AdmobManager.getInstance();
			InterstitialAd interstitialAd = adHolder.interstitialAd;
			// Set to 3 here, so the pre-increment below gives 4 and the "< 3" branch is not taken
			// on this path.
			admobManager.interstitialCounter = 3;
			// When the flag is true, KEY_FIRST_TIME restarts at now. Otherwise setting_admod.pref
			// is wiped and restarted once 24 hours have passed.
			boolean isFirstOpen = activity.getSharedPreferences("setting.pref", Context.MODE_PRIVATE).getBoolean("IS_FIRST_OPEN", false);
			if (isFirstOpen) {
				activity.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE).edit().putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
				activity.getSharedPreferences("setting.pref", Context.MODE_PRIVATE).edit().putBoolean("IS_FIRST_OPEN", true).apply();
			} else {
				// Defaulting to now makes a missing start time count as zero elapsed.
				long firstTime = activity.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE).getLong("KEY_FIRST_TIME", System.currentTimeMillis());
				// Clearing the file also resets the per-ad-unit counts read below.
				if (System.currentTimeMillis() - firstTime >= DateUtils.DAY_IN_MILLIS) {
					activity.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE).edit().clear().apply();
					activity.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE).edit().putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
				}
			}
			RequestConfig.getInstance().getClass();
			if (interstitialAd == null) {
				callback.onNextAction();
			} else {
				interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(admobManager, callback, activity, interstitialAd, 0));
				String adUnitNext = interstitialAd.getAdUnitId();
				SharedPreferences pref = activity.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE);
				// The count is stored under the ad unit id; at 100 or more the ad is skipped and
				// the flow continues.
				int countClick = pref.getInt(adUnitNext, 0);
				if (countClick >= 100) {
					callback.onNextAction();
				} else if (++admobManager.interstitialCounter < 3) {
					Dialog dialog = admobManager.loadingDialog;
					if (dialog != null) {
						try {
							dialog.dismiss();
						} catch (Exception e2) {
							e2.printStackTrace();
						}
					}
					callback.onNextAction();
				} else {
					// The show sequence runs only when this RESUMED check passes. Otherwise
					// nothing is shown and the flow goes on with onNextAction.
					if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
						try {
							Dialog dialog = admobManager.loadingDialog;
							// Any dialog still showing is dismissed before a new one replaces it.
							if (dialog == null || !dialog.isShowing()) {
							} else {
								try {
									admobManager.loadingDialog.dismiss();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							admobManager.loadingDialog = new LoadingDialog(activity, 1, (byte) 0);
							admobManager.loadingDialog.setCancelable(false);
							try {
								// If opening or showing the dialog throws, the flow continues with
								// onNextAction and the delayed show is never posted.
								callback.listener.onAdOpened();
								admobManager.loadingDialog.show();
							} catch (Exception e3) {
								callback.onNextAction();
								return;
							}
						} catch (Exception e) {
							admobManager.loadingDialog = null;
							e.printStackTrace();
						}
						Handler handler = new Handler();
						// The show itself is deferred 800 ms, after the loading dialog is up.
						handler.postDelayed(new DelayedAction(admobManager, activity, callback, interstitialAd, 3), 800L);
					} else {
						callback.onNextAction();
					}
					// Reset after every attempt that reaches this branch.
					admobManager.interstitialCounter = 0;
				}
			}
		}
	}

	/**
	 * Load an interstitial ad into a new holder.
	 * 
	 * @param activity the Activity to use for loading
	 * @param adUnitId the ad unit id to load
	 * @param listener the AdListener to be notified of load events
	 */
	public final void loadInterstitial(Activity activity, String adUnitId, AdListener listener) {
		// Each call uses a fresh holder, filled only on a successful load and then passed to
		// listener.onInterstitialLoaded.
		InterstitialAdHolder adHolder = new InterstitialAdHolder();
		config.getClass();
		AdmobManager admobManager = AdmobManager.getInstance();
		InterstitialListener callback = new InterstitialListener(adHolder, listener);
		admobManager.getClass();
		AdmobManager.loadInterstitial(activity, adUnitId, callback);
	}

	/**
	 * Load a native ad.
	 * 
	 * @param activity the Activity to use for loading
	 * @param adUnitId the ad unit id to load
	 * @param priority the ad priority
	 * @param listener the AdListener to be notified of load events
	 */
	public final void loadNativeAd(Activity activity, String adUnitId, int priority, AdListener listener) {
		config.getClass();
		AdmobManager admobManager = AdmobManager.getInstance();
		WrappingAdListener wrappingListener = new WrappingAdListener(listener, priority);
		admobManager.getClass();
		// Ad unit ids listed in R.array.list_id_test get extra handling before the request.
		if (Arrays.asList(activity.getResources().getStringArray(R.array.list_id_test)).contains(adUnitId)) {
			AdmobManager.handleTestAdId(activity, 5, adUnitId);
		}
		RequestConfig.getInstance().getClass();
		// Video native ads start muted.
		NativeAdOptions options = new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build();
		// The same WrappingAdListener receives both the loaded ad and the load events.
		new AdLoader.Builder(activity, adUnitId).forNativeAd(new NativeAdLoadedHandler(wrappingListener, activity, adUnitId)).withAdListener(
						new NativeAdListener(admobManager, wrappingListener, activity, adUnitId))
				.withNativeAdOptions(options).build().loadAd(
						new AdRequest.Builder().build());
	}

	/**
	 * Load a native ad from a list of ad unit IDs, with fallback to subsequent IDs if loading fails.
	 * 
	 * @param activity the Activity to use for loading
	 * @param adUnitIds the ad unit ids to try in order
	 * @param priority the ad priority
	 * @param listener the callback to be notified of load events
	 * @param alternate whether a load before the last id is reported as loaded with next
	 */
	public final void loadNativeAdWithFallback(Activity activity, List<String> adUnitIds, int priority, AdListener listener, boolean alternate) {
		// An empty list fails at once with code 28 instead of starting a load.
		if (adUnitIds.isEmpty()) {
			listener.onAdFailedToLoad(new AdError2("list id is empty", 28));
		} else {
			// The index is kept in an array so FallbackNativeListener can advance it in place.
			int[] index = new int[]{0};
			FallbackNativeListener fallbackListener = new FallbackNativeListener(this, index, adUnitIds, alternate, listener, activity, priority);
			String initialAdUnitId = adUnitIds.get(0);
			loadNativeAd(activity, initialAdUnitId, priority, fallbackListener);
		}
	}

	/**
	 * Populate a new ad view with the native ad from the holder.
	 * 
	 * @param activity the Activity to use for the ad view
	 * @param holder the holder containing the native ad
	 * @param container the container view to hold the ad view
	 * @param nativeShimmer the shimmer layout to hide once the ad is shown
	 */
	public final void populateNativeAdView(Activity activity, NativeAd2 holder, FrameLayout container, ShimmerFrameLayout nativeShimmer) {
		// With no loaded ad only the shimmer is hidden; the container is left as it was.
		if (holder.nativeAd == null) {
			nativeShimmer.setVisibility(View.GONE);
			Log.e("AzAds", "populateNativeAdView failed : native is not loaded ");
		} else {
			config.getClass();
			NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(holder.layoutId, null);
			nativeShimmer.stopShimmer();
			nativeShimmer.setVisibility(View.GONE);
			container.setVisibility(View.VISIBLE);
			AdmobManager admobManager = AdmobManager.getInstance();
			NativeAd nativeAd = holder.nativeAd;
			admobManager.getClass();
			adView.setMediaView(adView.findViewById(R.id.ad_media));
			if (adView.getMediaView() != null) {
				adView.getMediaView().postDelayed(new TaskRunnable(admobManager, false, adView, 24), 1000L);
			}
			adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
			adView.setBodyView(adView.findViewById(R.id.ad_body));
			adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
			adView.setIconView(adView.findViewById(R.id.ad_app_icon));
			adView.setPriceView(adView.findViewById(R.id.ad_price));
			adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
			adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
			// Each asset is bound in its own try, so a missing view or asset skips only that
			// asset.
			try {
				((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// Missing body, call-to-action, price, rating and advertiser are set INVISIBLE and
				// keep their space; a missing icon is set GONE.
				if (nativeAd.getBody() == null) {
					adView.getBodyView().setVisibility(View.INVISIBLE);
				} else {
					adView.getBodyView().setVisibility(View.VISIBLE);
					((TextView) adView.getBodyView()).setText(nativeAd.getBody());
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			try {
				if (nativeAd.getCallToAction() == null) {
					View callToActionView = adView.getCallToActionView();
					Objects.requireNonNull(callToActionView);
					callToActionView.setVisibility(View.INVISIBLE);
				} else {
					View callToActionView = adView.getCallToActionView();
					Objects.requireNonNull(callToActionView);
					callToActionView.setVisibility(View.VISIBLE);
					((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
				}
			} catch (Exception e3) {
				e3.printStackTrace();
			}
			try {
				if (nativeAd.getIcon() == null) {
					View iconView = adView.getIconView();
					Objects.requireNonNull(iconView);
					iconView.setVisibility(View.GONE);
				} else {
					((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
					adView.getIconView().setVisibility(View.VISIBLE);
				}
			} catch (Exception e4) {
				e4.printStackTrace();
			}
			try {
				if (nativeAd.getPrice() == null) {
					View priceView = adView.getPriceView();
					Objects.requireNonNull(priceView);
					priceView.setVisibility(View.INVISIBLE);
				} else {
					View priceView2 = adView.getPriceView();
					Objects.requireNonNull(priceView2);
					priceView2.setVisibility(View.VISIBLE);
					((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
				}
			} catch (Exception e5) {
				e5.printStackTrace();
			}
			try {
				if (nativeAd.getStarRating() == null) {
					View starRatingView = adView.getStarRatingView();
					Objects.requireNonNull(starRatingView);
					starRatingView.setVisibility(View.INVISIBLE);
				} else {
					View starRatingView2 = adView.getStarRatingView();
					Objects.requireNonNull(starRatingView2);
					((RatingBar) starRatingView2).setRating(nativeAd.getStarRating().floatValue());
					adView.getStarRatingView().setVisibility(View.VISIBLE);
				}
			} catch (Exception e6) {
				e6.printStackTrace();
			}
			try {
				if (nativeAd.getAdvertiser() == null) {
					adView.getAdvertiserView().setVisibility(View.INVISIBLE);
				} else {
					((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
					adView.getAdvertiserView().setVisibility(View.VISIBLE);
				}
			} catch (Exception e7) {
				e7.printStackTrace();
			}
			// Asset views are registered and filled before setNativeAd, as the Google Mobile Ads
			// SDK expects.
			adView.setNativeAd(nativeAd);
			// Any previous ad view in the container is replaced.
			container.removeAllViews();
			container.addView(adView);
		}
	}
}
