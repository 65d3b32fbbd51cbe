/*
 * Plays one ValueAnimator per view state. addAnimator registers entries in order, and setState
 * starts the animator of the first entry whose spec matches the given state. Switching entries
 * cancels the running animator. The shared listener clears runningAnimator when that animator
 * ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.StateSet;

import androidx.annotation.RestrictTo;

import java.util.ArrayList;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class StateListAnimator {
  public final ArrayList<StateListAnimator.StateAnimatorEntry> states = new ArrayList<>();
  public StateListAnimator.StateAnimatorEntry currentEntry = null;
  public ValueAnimator runningAnimator = null;
  public final Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
    @Override
    public void onAnimationEnd(Animator animation) {
      // The identity check stops an older animator that ends late from clearing a newer one.
      if (StateListAnimator.this.runningAnimator == animation) {
        StateListAnimator.this.runningAnimator = null;
      }

    }
  };

  public void addAnimator(int[] specs, ValueAnimator animator) {
    StateListAnimator.StateAnimatorEntry entry = new StateListAnimator.StateAnimatorEntry(specs, animator);
    animator.addListener(this.animatorListener);
    this.states.add(entry);
  }

  /**
   * Unlike cancelRunningAnimator, end jumps the animator to its final values.
   */
  public void endRunningAnimator() {
    if (this.runningAnimator != null) {
      this.runningAnimator.end();
      this.runningAnimator = null;
    }
  }

  public void setState(int[] spec) {
    StateListAnimator.StateAnimatorEntry next = null;
    int N = this.states.size();

    // Order of addition is priority: when several specs match, the earliest added entry wins.
    for(int i = 0; i < N; ++i) {
      StateListAnimator.StateAnimatorEntry e = this.states.get(i);
      if (StateSet.stateSetMatches(e.stateSpec, spec)) {
        next = e;
        break;
      }
    }

    // Nothing happens when the matched entry is unchanged, so repeating the same state does not
    // restart its animation. Moving to no match cancels the running animator and leaves nothing
    // running.
    if (next != this.currentEntry) {
      if (this.currentEntry != null) {
        this.cancelRunningAnimator();
      }

      this.currentEntry = next;
      if (next != null) {
        this.startAnimator(next);
      }
    }

  }

  public final void startAnimator(StateListAnimator.StateAnimatorEntry entry) {
    this.runningAnimator = entry.animator;
    this.runningAnimator.start();
  }

  public final void cancelRunningAnimator() {
    if (this.runningAnimator != null) {
      this.runningAnimator.cancel();
      this.runningAnimator = null;
    }

  }

  public static class StateAnimatorEntry {
    public final int[] stateSpec;
    public final ValueAnimator animator;

    public StateAnimatorEntry(int[] spec, ValueAnimator anim) {
      this.stateSpec = spec;
      this.animator = anim;
    }
  }
}
