package swipe;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives a list the default item animations minus the change cross-fade, so a card whose data is
 * updated does not flicker.
 */
public class SetAnimator {
    public SetAnimator() {
    }

    public void setAnimator(RecyclerView recyclerView) {
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(animator);
    }
}
