// Stand-in for Fragmentation's SupportActivity: loads, shows and hides root fragments on the FragmentManager and routes back presses.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        commit(getSupportFragmentManager().beginTransaction()
                .replace(containerId, toFragment, toFragment.getClass().getName()));
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            ft.add(containerId, toFragments[i], toFragments[i].getClass().getName());
            if (i != showPosition) {
                ft.hide(toFragments[i]);
            }
        }
        commit(ft);
    }

    public void showHideFragment(SupportFragment showFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction().show(showFragment);
        for (Fragment f : fm.getFragments()) {
            if (f != showFragment && f.getId() == showFragment.getId() && !f.isHidden()) {
                ft.hide(f);
            }
        }
        commit(ft);
    }

    private void commit(FragmentTransaction ft) {
        if (!getSupportFragmentManager().isDestroyed()) {
            ft.commitNowAllowingStateLoss();
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    /**
     * Fragmentation first offers a back press to the top SupportFragment's onBackPressedSupport
     * and pops its fragment stack; this stub skips that and goes straight to the activity's own
     * back handling.
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }
}
