/*
 * Handles a click that marks one of 30 level activities as completed, with the index choosing the
 * level class. Every case plays the click sound and saves a levelNCompleted flag in the private
 * MyPrefs preferences. It then shows the loaded interstitial ad with a level-action callback
 * holding the activity. With no ad, it relaunches the activity from its own intent, finishes it
 * and calls its next-level method with the score. Indexes follow the text order of the class
 * names, so index 1 is Level10 and index 11 is Level2.
 */
package app.levels;

import android.content.SharedPreferences;
import android.view.View;

import com.zenvatra.stackbar.Level1;
import com.zenvatra.stackbar.Level10;
import com.zenvatra.stackbar.Level11;
import com.zenvatra.stackbar.Level12;
import com.zenvatra.stackbar.Level13;
import com.zenvatra.stackbar.Level14;
import com.zenvatra.stackbar.Level15;
import com.zenvatra.stackbar.Level16;
import com.zenvatra.stackbar.Level17;
import com.zenvatra.stackbar.Level18;
import com.zenvatra.stackbar.Level19;
import com.zenvatra.stackbar.Level2;
import com.zenvatra.stackbar.Level20;
import com.zenvatra.stackbar.Level21;
import com.zenvatra.stackbar.Level22;
import com.zenvatra.stackbar.Level23;
import com.zenvatra.stackbar.Level24;
import com.zenvatra.stackbar.Level25;
import com.zenvatra.stackbar.Level26;
import com.zenvatra.stackbar.Level27;
import com.zenvatra.stackbar.Level28;
import com.zenvatra.stackbar.Level29;
import com.zenvatra.stackbar.Level3;
import com.zenvatra.stackbar.Level30;
import com.zenvatra.stackbar.Level31;
import com.zenvatra.stackbar.Level32;
import com.zenvatra.stackbar.Level33;
import com.zenvatra.stackbar.Level34;
import com.zenvatra.stackbar.Level35;
import com.zenvatra.stackbar.Level36;
import androidx.appcompat.app.AppCompatActivity;
import n3.InterstitialAd;
import ads.AdManager;

public final class LevelClickListener implements View.OnClickListener{
	/**
	 * The index must match the host's class for its case, or the cast in onClick throws
	 * ClassCastException.
	 */
	public LevelClickListener(AppCompatActivity baseActivity,int i) {
		host = baseActivity;
		index = i;
	}
	@Override
	public final void onClick(android.view.View p1){
		// Callback codes are 2 × index + 1 for LevelActionRunnable in cases 0 to 14. They restart
		// at 1 for LevelActionTask from case 15, where the code is 2 × (index − 15) + 1; for index
		// 16 that gives 3.
		switch(index){
			case 0:
				{
					// Index 0 casts to Level1 and registers LevelActionRunnable code 1 when an ad
					// is loaded.
					Level1 level = (Level1)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level1Completed",true);
					// apply updates the in-memory preferences at once and writes to disk in the
					// background, so the flag is set before the activity finishes below.
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						// The callback is set after show, on the static field read again.
						AdManager.interstitialAd.setCallback(new LevelActionRunnable(1,level));
					}else{
						// The order is: start a fresh instance of the same activity with its own
						// intent, finish the current one, then call goToNextLevel on the finishing
						// instance with its score.
						level.startActivity(level.getIntent());
						level.finish();
						level.goToNextLevel(level.score);
					}
					return;
				}
			case 1:
				{
					// Index 1 is Level10, not Level2, because indexes follow text order; its
					// callback code is 3.
					Level10 level = (Level10)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level10Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionRunnable(3,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						level.goToNextLevel(level.score);
					}
					return;
				}
			case 2:
				{
					// Level11 at index 2 stores level11Completed and uses code 5, which is 2 × 2 +
					// 1.
					Level11 level = (Level11)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level11Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionRunnable(5,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						level.goToNextLevel(level.score);
					}
					return;
				}
			case 3:
				{
					// Level12 uses code 7. The saved key holds the level number, not the index.
					Level12 level = (Level12)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level12Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionRunnable(7,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						level.goToNextLevel(level.score);
					}
					return;
				}
			case 4:
				{
					// Level13 at index 4 gets code 9. Like every case up to index 17, its no-ad
					// path calls goToNextLevel.
					Level13 level = (Level13)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level13Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionRunnable(9,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						level.goToNextLevel(level.score);
					}
					return;
				}
			case 5:
				{
					// Index 5 is Level14, with callback code 11.
					Level14 level = (Level14)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level14Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionRunnable(11,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						level.goToNextLevel(level.score);
					}
					return;
				}
			case 6:
				{
					// Level15 uses code 13. A wrong host here makes the cast fail before any sound
					// or preference write.
					Level15 level = (Level15)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level15Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionRunnable(13,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						level.goToNextLevel(level.score);
					}
					return;
				}
			case 7:
				{
					// Index 7 maps to Level16 and callback code 15.
					Level16 level = (Level16)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level16Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionRunnable(15,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						level.goToNextLevel(level.score);
					}
					return;
				}
			case 8:
				{
					// Level17 stores level17Completed and registers code 17.
					Level17 level = (Level17)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level17Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionRunnable(17,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						level.goToNextLevel(level.score);
					}
					return;
				}
			case 9:
				{
					// Index 9 is Level18, with code 19.
					Level18 level = (Level18)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level18Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionRunnable(19,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						level.goToNextLevel(level.score);
					}
					return;
				}
			case 10:
				{
					// Level19 at index 10 uses code 21. The next index jumps back to Level2.
					Level19 level = (Level19)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level19Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionRunnable(21,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						level.goToNextLevel(level.score);
					}
					return;
				}
			case 11:
				{
					// Index 11 is Level2, which sorts after Level19, with code 23.
					Level2 level = (Level2)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level2Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionRunnable(23,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						level.goToNextLevel(level.score);
					}
					return;
				}
			case 12:
				{
					// Level20 uses code 25, which is 2 × 12 + 1.
					Level20 level = (Level20)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level20Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionRunnable(25,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						level.goToNextLevel(level.score);
					}
					return;
				}
			case 13:
				{
					// Index 13 is Level21, with code 27.
					Level21 level = (Level21)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level21Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionRunnable(27,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						level.goToNextLevel(level.score);
					}
					return;
				}
			case 14:
				{
					// Level22 takes code 29, the highest LevelActionRunnable code here.
					Level22 level = (Level22)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level22Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionRunnable(29,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						level.goToNextLevel(level.score);
					}
					return;
				}
			case 15:
				{
					// From index 15, starting with Level23, the callback type is LevelActionTask
					// and the codes restart at 1.
					Level23 level = (Level23)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level23Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionTask(1,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						level.goToNextLevel(level.score);
					}
					return;
				}
			case 16:
				{
					// Level24 at index 16 registers LevelActionTask code 3.
					Level24 level = (Level24)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level24Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionTask(3,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						level.goToNextLevel(level.score);
					}
					return;
				}
			case 17:
				{
					// Level25 uses LevelActionTask code 5. It is the last case whose no-ad path
					// calls goToNextLevel.
					Level25 level = (Level25)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level25Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionTask(5,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						level.goToNextLevel(level.score);
					}
					return;
				}
			case 18:
				{
					// Index 18 is Level26, with code 7.
					Level26 level = (Level26)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level26Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionTask(7,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						// From this case onward, the no-ad path calls openNextLevel instead of
						// goToNextLevel.
						level.openNextLevel(level.score);
					}
					return;
				}
			case 19:
				{
					// Level27 at index 19 uses code 9.
					Level27 level = (Level27)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level27Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionTask(9,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						level.openNextLevel(level.score);
					}
					return;
				}
			case 20:
				{
					// Index 20 is Level28, with code 11.
					Level28 level = (Level28)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level28Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionTask(11,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						level.openNextLevel(level.score);
					}
					return;
				}
			case 21:
				{
					// Level29 uses code 13. The next index jumps back to Level3.
					Level29 level = (Level29)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level29Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionTask(13,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						level.openNextLevel(level.score);
					}
					return;
				}
			case 22:
				{
					// Index 22 is Level3, which sorts after Level29, with code 15.
					Level3 level = (Level3)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level3Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionTask(15,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						level.openNextLevel(level.score);
					}
					return;
				}
			case 23:
				{
					// Level30 at index 23 uses code 17, which is 2 × (23 − 15) + 1.
					Level30 level = (Level30)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level30Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionTask(17,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						level.openNextLevel(level.score);
					}
					return;
				}
			case 24:
				{
					// Index 24 is Level31, with code 19.
					Level31 level = (Level31)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level31Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionTask(19,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						level.openNextLevel(level.score);
					}
					return;
				}
			case 25:
				{
					// Level32 registers code 21.
					Level32 level = (Level32)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level32Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionTask(21,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						level.openNextLevel(level.score);
					}
					return;
				}
			case 26:
				{
					// Index 26 is Level33, with code 23.
					Level33 level = (Level33)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level33Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionTask(23,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						level.openNextLevel(level.score);
					}
					return;
				}
			case 27:
				{
					// Level34 uses code 25.
					Level34 level = (Level34)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level34Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionTask(25,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						level.openNextLevel(level.score);
					}
					return;
				}
			case 28:
				{
					// Index 28 is Level35, with code 27; it is the last explicit case.
					Level35 level = (Level35)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level35Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionTask(27,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						level.openNextLevel(level.score);
					}
					return;
				}
			// Any other index, including 29 and negative values, lands here and is treated as
			// Level36 with code 29, so the host must then be a Level36.
			default:
				{
					Level36 level = (Level36)host;
					level.clickSound.start();
					SharedPreferences.Editor editor = level.getSharedPreferences("MyPrefs",level.MODE_PRIVATE).edit();
					editor.putBoolean("level36Completed",true);
					editor.apply();
					InterstitialAd ad =AdManager.interstitialAd;
					if(ad!=null){
						ad.show(level);
						AdManager.interstitialAd.setCallback(new LevelActionTask(29,level));
					}else{
						level.startActivity(level.getIntent());
						level.finish();
						level.openNextLevel(level.score);
					}
					return;
				}
		}
	}
	/**
	 * The activity the click acts on; onClick casts it to the concrete level class.
	 */
	public final AppCompatActivity host;
	public final int index;
}
