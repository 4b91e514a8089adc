/*
 * Exercises the market screen: menu navigation between the A, B and Z fragments, the picture
 * grids, and the picture page with its back and download buttons. shownFragment first runs pending
 * main-looper work, then reads the primary fragment of the navigation host. filledGrid forces a
 * measure and layout pass so the RecyclerView binds view holders. Tests click real views and then
 * read the next started intent from the activity's shadow, comparing class names and extras. The
 * download tests differ only in whether permission is granted before the page is built.
 */
package com.jalsavel.gold.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ellario.gold.R;
import com.jalsavel.gold.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The market: menu and navigation, the A and B picture grids, and the picture page. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {

    /**
     * waitUntil with a condition that is always true idles the main looper once and returns, which
     * runs pending navigation transactions before the fragment is read.
     */
    private static Fragment shownFragment(MarketActivity market) throws Exception {
        TestSupport.waitUntil(() -> true);
        NavHostFragment host = (NavHostFragment) market.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView3);
        // Returns null if the host has no primary navigation fragment yet, which makes the
        // instanceof checks fail.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Without measure and layout a RecyclerView creates no view holders, and
     * findViewHolderForAdapterPosition returns null. Only positions that fit in 1080 by 1920 get
     * holders, so the tests tap positions 0 and 1 only.
     */
    private static RecyclerView filledGrid(View root) throws Exception {
        RecyclerView grid = root.findViewById(R.id.recyclerView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    @Test
    public void menuItemsShowTheirFragments() throws Exception {
        MarketActivity market = Robolectric.buildActivity(MarketActivity.class).setup().get();
        View menu = market.findViewById(R.id.linearLayout);
        // AFragment must be the start destination shown before any menu click.
        assertTrue(shownFragment(market) instanceof AFragment);
        menu.findViewById(R.id.include_b).performClick();
        assertTrue(shownFragment(market) instanceof BFragment);
        // Checks the controller's destination too, not only the fragment class.
        assertEquals(R.id.menu_b, Navigation.findNavController(market, R.id.fragmentContainerView3).getCurrentDestination().getId());
        menu.findViewById(R.id.include_z).performClick();
        assertTrue(shownFragment(market) instanceof ZFragment);
        menu.findViewById(R.id.include_a).performClick();
        assertTrue(shownFragment(market) instanceof AFragment);
    }

    @Test
    public void wallpaperTapOpensThePicturePage() throws Exception {
        MarketActivity market = Robolectric.buildActivity(MarketActivity.class).setup().get();
        RecyclerView grid = filledGrid(shownFragment(market).requireView());
        // The A grid is expected to hold 24 pictures.
        assertEquals(24, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performClick();
        Intent opened = shadowOf(market).getNextStartedActivity();
        assertEquals(MarketImageActivity.class.getName(), opened.getComponent().getClassName());
        // getIntExtra falls back to 0 when the extra is missing, so a non-zero value shows a
        // picture id was passed.
        assertTrue(opened.getIntExtra("", 0) != 0);
    }

    @Test
    public void eachBTabFillsAndATapOpensThatPicture() throws Exception {
        MarketActivity market = Robolectric.buildActivity(MarketActivity.class).setup().get();
        market.findViewById(R.id.include_b).performClick();
        BFragment b = (BFragment) shownFragment(market);
        // Two pages with two matching tabs; sizes holds each tab's expected count, 17 for tab 0
        // and 16 for tab 1.
        assertEquals(2, b.getBinding().viewPager.getAdapter().getItemCount());
        assertEquals(2, b.getBinding().tabLayout.getTabCount());
        int[] sizes = {17, 16};
        for (int tab = 0; tab < 2; tab++) {
            // false switches pages without animation; the idle that follows lets ViewPager2 attach
            // the page's fragment.
            b.getBinding().viewPager.setCurrentItem(tab, false);
            TestSupport.waitUntil(() -> true);
            // FragmentStateAdapter tags each page fragment "f" plus its item id, which here equals
            // the tab index.
            BSubFragment sub = (BSubFragment) b.getChildFragmentManager().findFragmentByTag("f" + tab);
            RecyclerView grid = filledGrid(sub.requireView());
            assertEquals(sizes[tab], grid.getAdapter().getItemCount());
            grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView).performClick();
            Intent opened = shadowOf(market).getNextStartedActivity();
            assertEquals(MarketImageActivity.class.getName(), opened.getComponent().getClassName());
            // The extra must equal the id of the picture at position 1 in that page's own list.
            assertEquals(sub.getImages().get(1).getImageId(), opened.getIntExtra("", 0));
        }
    }

    @Test
    public void zButtonsOpenTheAgreementPage() throws Exception {
        MarketActivity market = Robolectric.buildActivity(MarketActivity.class).setup().get();
        market.findViewById(R.id.include_z).performClick();
        View z = shownFragment(market).requireView();
        z.findViewById(R.id.btn_privacy).performClick();
        // Each getNextStartedActivity call removes one intent, so the second check reads the
        // intent from the second click.
        assertEquals(AgreementActivity.class.getName(), shadowOf(market).getNextStartedActivity().getComponent().getClassName());
        z.findViewById(R.id.btn_agreement).performClick();
        assertEquals(AgreementActivity.class.getName(), shadowOf(market).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void picturePageBackCloses() {
        // The page receives a drawable id as its int extra.
        MarketImageActivity page = Robolectric.buildActivity(MarketImageActivity.class,
                new Intent().putExtra("", R.drawable.w3)).setup().get();
        page.findViewById(R.id.btn_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void downloadAsksForPermissionFirst() throws Exception {
        MarketImageActivity page = Robolectric.buildActivity(MarketImageActivity.class,
                new Intent().putExtra("", R.drawable.w3)).setup().get();
        page.findViewById(R.id.btn_download).performClick();
        // The download click is expected to show a dialog first; the latest dialog recorded by
        // Robolectric is that one.
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked.isShowing());
        ((androidx.appcompat.app.AlertDialog) asked).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // peek leaves the intent in place, so the following getNextStartedActivity still returns
        // it; Robolectric records a permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS.
        TestSupport.waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent request = shadowOf(page).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        assertEquals("", request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)[0]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void downloadWithPermissionSavesThePicture() throws Exception {
        // Granted before setup, so the click is expected to save the picture instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        MarketImageActivity page = Robolectric.buildActivity(MarketImageActivity.class,
                new Intent().putExtra("", R.drawable.w3)).setup().get();
        page.findViewById(R.id.btn_download).performClick();
        // A toast is the signal that saving has finished.
        TestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        java.io.File folder = page.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).getParentFile();
        // Matches entries named "Pictures" followed by digits, e.g. "Pictures1" but not
        // "Pictures"; listFiles returns null if the folder does not exist, hence the null check.
        java.io.File[] saved = folder.listFiles((dir, name) -> name.matches("Pictures\\d+"));
        assertNotNull(saved);
        assertEquals(1, saved.length);
        // A zero-length file would mean nothing was written.
        assertTrue(saved[0].length() > 0);
    }
}
