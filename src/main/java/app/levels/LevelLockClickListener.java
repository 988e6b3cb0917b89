package app.levels;

import android.view.View;
import android.widget.Toast;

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
import com.zenvatra.stackbar.Level30;
import com.zenvatra.stackbar.Level31;
import com.zenvatra.stackbar.Level32;
import com.zenvatra.stackbar.Level33;
import com.zenvatra.stackbar.Level34;
import com.zenvatra.stackbar.Level35;
import com.zenvatra.stackbar.Level36;
import com.zenvatra.stackbar.Level37;
import com.zenvatra.stackbar.Level38;
import com.zenvatra.stackbar.MainActivity;
import com.zenvatra.stackbar.R;
import util.DialogUtils;

/**
 * A custom {@link View.OnClickListener} for level selection buttons that may be locked.
 * Handles animation, sound, unlocking logic, and navigation to specific level activities.
 *
 * <p>Features:</p>
 * <ul>
 *     <li>Applies a bounce animation to the level's view.</li>
 *     <li>Plays a click sound when a locked or unlocked level is tapped.</li>
 *     <li>Checks the corresponding level's "unlocked" status (passed in constructor).</li>
 *     <li>If unlocked:
 *         <ul>
 *             <li>Navigates to the specific {@code LevelX} activity.</li>
 *             <li>Plays a fade transition.</li>
 *         </ul>
 *     </li>
 *     <li>If locked:
 *         <ul>
 *             <li>Displays a toast informing the user to complete the previous level.</li>
 *         </ul>
 *     </li>
 * </ul>
 *
 * <p>The level-specific behavior is controlled by the {@code operation} value in the constructor:</p>
 * <ul>
 *     <li>{@code 0} to {@code 19} → Levels 10 to 29</li>
 *     <li>{@code 20} → Level 2</li>
 *     <li>{@code 21} to {@code 28} → Levels 30 to 37</li>
 *     <li>Any other value → Level 38</li>
 * </ul>
 *
 * <p>Example usage:</p>
 * <pre>{@code
 * button.setOnClickListener(new LevelLockClickListener(MainActivity.this, isLevelUnlocked, 0));
 * }</pre>
 *
 * @see View.OnClickListener
 * @see MainActivity
 */
public final class LevelLockClickListener implements View.OnClickListener
{
/**
 * An integer value associated with the action of the level lock click listener.
 * This value is used to differentiate between the levels (e.g., Level 10, Level 11, etc.)
 * and to determine the behavior of the listener based on the corresponding level.
 *
 * <p>The value is set when the {@link LevelLockClickListener} is instantiated and
 * is used within the {@code onClick} method to decide which activity to start
 * (e.g., {@code Level10}, {@code Level11}) and which message to display if a level is locked.</p>
 */
public final int levelIndex;

/**
 * The {@code activity} parameter represents the instance of the {@link MainActivity}
 * that is passed to the {@link LevelLockClickListener} constructor. This reference
 * is used to perform actions such as applying bounce animations, playing sounds,
 * and launching the corresponding level activities when a level button is clicked.
 */
public final MainActivity activity;

/**
 * A {@code boolean} parameter representing whether the level associated with this
 * listener is unlocked.
 *
 * <p>If {@code unlocked} is {@code true}, the corresponding level activity will be
 * launched when the button is clicked. If {@code false}, a toast message will be
 * displayed indicating the user needs to complete the previous level.</p>
 */
public final boolean unlocked;

/**
 * Constructs a new {@link LevelLockClickListener} with the specified parameters.
 *
 * @param activity The instance of {@link MainActivity} that is used to interact with UI elements
 *                 and launch the corresponding level activity.
 * @param unlocked A boolean indicating whether the level associated with this listener is unlocked.
 *                 If {@code true}, the level can be accessed. If {@code false}, a message will
 *                 indicate the user must complete the previous level.
 * @param operation An integer selecting the level this listener handles.
 */
public LevelLockClickListener(final MainActivity activity, final boolean unlocked, final int operation)
{
    // The value is stored without a range check. Indexes 0 to 28 each pick a specific level, and
    // every other value, including a negative one, falls to the Level38 branch.
    levelIndex = operation;
    this.activity = activity;
    // The lock state is fixed when the listener is built. After a level is unlocked, the button
    // needs a new listener before it will open that level.
    this.unlocked = unlocked;
}

/**
 * Called when a view (level button) is clicked. Executes animation, sound playback,
 * and level navigation or displays a lock message depending on the `unlocked` state.
 *
 * <p>Each `levelIndex` corresponds to a specific level button, mapped using a switch statement.</p>
 *
 * <p>Flow:</p>
 * <ol>
 *     <li>Applies bounce animation to the corresponding view.</li>
 *     <li>Plays the click sound for feedback.</li>
 *     <li>If unlocked:
 *         <ul>
 *             <li>Navigates to the relevant level activity (`LevelX.class`).</li>
 *             <li>Applies fade transition animations.</li>
 *         </ul>
 *     </li>
 *     <li>If locked:
 *         <ul>
 *             <li>Displays a Toast message indicating the user must complete the previous level.</li>
 *         </ul>
 *     </li>
 * </ol>
 *
 * @param x The view that was clicked (not directly used).
 */
@Override
public final void onClick(final View x)
{
    // Each branch names its own layout, activity class and toast text. Adding or moving a level
    // means changing all three together while keeping the index mapping described on the class.
    switch(levelIndex)
    {
        // Indexes 0 to 19 open Level10 to Level29, so the level number is the index plus 10. The
        // bounce and click sound run before the lock check, so a locked button gives the same
        // feedback as an open one.
        case 0:
            MainActivity.animateBounce(activity.level10Layout);
            activity.clickSound.start();
            // An unlocked level opens with the shared fade pair. A locked level shows a short
            // toast naming the level just below it, here Level 9 for Level10.
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level10.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 9 first", Toast.LENGTH_SHORT).show();
        break;
        case 1:
            MainActivity.animateBounce(activity.level11Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level11.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 10 first", Toast.LENGTH_SHORT).show();
        break;
        case 2:
            MainActivity.animateBounce(activity.level12Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level12.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 11 first", Toast.LENGTH_SHORT).show();
            break;
        case 3:
            MainActivity.animateBounce(activity.level13Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level13.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 12 first", Toast.LENGTH_SHORT).show();
            break;
        case 4:
            MainActivity.animateBounce(activity.level14Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level14.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 13 first", Toast.LENGTH_SHORT).show();
            break;
        case 5:
            MainActivity.animateBounce(activity.level15Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level15.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 14 first", Toast.LENGTH_SHORT).show();
            break;
        case 6:
            MainActivity.animateBounce(activity.level16Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level16.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 15 first", Toast.LENGTH_SHORT).show();
            break;
        case 7:
            MainActivity.animateBounce(activity.level17Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level17.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 16 first", Toast.LENGTH_SHORT).show();
            break;
        case 8:
            MainActivity.animateBounce(activity.level18Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level18.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 17 first", Toast.LENGTH_SHORT).show();
            break;
        case 9:
            MainActivity.animateBounce(activity.level19Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level19.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 18 first", Toast.LENGTH_SHORT).show();
            break;
        case 10:
            MainActivity.animateBounce(activity.level20Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level20.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 19 first", Toast.LENGTH_SHORT).show();
            break;
        case 11:
            MainActivity.animateBounce(activity.level21Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level21.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 20 first", Toast.LENGTH_SHORT).show();
            break;
        case 12:
            MainActivity.animateBounce(activity.level22Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level22.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 21 first", Toast.LENGTH_SHORT).show();
            break;

        // The +10 rule continues here: index 13 opens Level23, and its lock text names Level 22.
        case 13:
            MainActivity.animateBounce(activity.level23Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level23.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 22 first", Toast.LENGTH_SHORT).show();
            break;

        case 14:
            MainActivity.animateBounce(activity.level24Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level24.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 23 first", Toast.LENGTH_SHORT).show();
            break;

        case 15:
            MainActivity.animateBounce(activity.level25Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level25.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 24 first", Toast.LENGTH_SHORT).show();
            break;

        case 16:
            MainActivity.animateBounce(activity.level26Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level26.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 25 first", Toast.LENGTH_SHORT).show();
            break;

        case 17:
            MainActivity.animateBounce(activity.level27Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level27.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 26 first", Toast.LENGTH_SHORT).show();
            break;

        case 18:
            MainActivity.animateBounce(activity.level28Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level28.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 27 first", Toast.LENGTH_SHORT).show();
            break;

        // Index 19 is the last of the +10 run and opens Level29.
        case 19:
            MainActivity.animateBounce(activity.level29Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level29.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 28 first", Toast.LENGTH_SHORT).show();
            break;

        // Index 20 breaks the sequence and opens Level2, whose lock text names Level 1.
        case 20:
            MainActivity.animateBounce(activity.level2Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level2.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 1 first", Toast.LENGTH_SHORT).show();
            break;

        // From index 21 the sequence resumes at Level30, so here the level number is the index
        // plus 9; index 28 opens Level37.
        case 21:
            MainActivity.animateBounce(activity.level30Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level30.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 29 first", Toast.LENGTH_SHORT).show();
            break;

        case 22:
            MainActivity.animateBounce(activity.level31Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level31.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 30 first", Toast.LENGTH_SHORT).show();
            break;

        case 23:
            MainActivity.animateBounce(activity.level32Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level32.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 31 first", Toast.LENGTH_SHORT).show();
            break;

        case 24:
            MainActivity.animateBounce(activity.level33Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level33.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 32 first", Toast.LENGTH_SHORT).show();
            break;

        case 25:
            MainActivity.animateBounce(activity.level34Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level34.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 33 first", Toast.LENGTH_SHORT).show();
            break;

        case 26:
            MainActivity.animateBounce(activity.level35Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level35.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 34 first", Toast.LENGTH_SHORT).show();
            break;

        case 27:
            MainActivity.animateBounce(activity.level36Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level36.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 35 first", Toast.LENGTH_SHORT).show();
            break;

        case 28:
            MainActivity.animateBounce(activity.level37Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level37.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 36 first", Toast.LENGTH_SHORT).show();
            break;

        // This branch catches every index not listed above, so any out-of-range value opens
        // Level38 and its toast names Level 37.
        default:
            MainActivity.animateBounce(activity.level38Layout);
            activity.clickSound.start();
            if(unlocked)
                DialogUtils.startActivityWithTransition(activity, Level38.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            else
                Toast.makeText(activity, "Please complete Level 37 first", Toast.LENGTH_SHORT).show();
            break;
    }
}
}
