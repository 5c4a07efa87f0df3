/*
 * Walks the recipe browsing entries of the main screen, each found by its label text and tapped.
 * Each step follows the screen that starts and waits for known rows in its tabs, pager or list.
 * The last hop of a flow may check only the started intent and its id extra, without opening that
 * screen.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.MenuClassifyActivity;
import com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.CaiPuLingGanActivity;
import com.evvotia.cheftalk.activity.qb.module.famousChef.FamousChefActivity;
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailActivity;
import com.evvotia.cheftalk.activity.qbOther.recipeThemeDetail.RecipeThemeDetailActivity;

import org.junit.Test;

/** From the home menu to the recipes of a category, a theme, an inspiration and the famous chefs. */
public class RecipeCategoriesTest extends AppHarness {

    @Test
    public void browseCategoryThemesAndChefs() {
        // The home decor view is kept, so later taps reach main-screen entries again after other
        // screens have been followed.
        View home = startSignedIn(ZHOU).getWindow().getDecorView();
        until(() -> viewWithText(home, "名厨") != null);

        tap(shown(home, "菜系"));
        MenuClassifyActivity cuisines = follow(MenuClassifyActivity.class);
        until(() -> viewWithText(cuisines.findViewById(R.id.tab_layout), "粤菜") != null
                && viewWithText(cuisines.findViewById(R.id.pager), "红油拌耳丝") != null);

        tap(shown(home, "官方推荐"));
        // The recommended entry also opens MenuClassifyActivity; its pager view is kept, and both
        // a theme and an inspiration are tapped from it.
        View themes = follow(MenuClassifyActivity.class).findViewById(R.id.pager);
        tap(shown(themes, "夏日凉菜"));
        RecipeThemeDetailActivity theme = follow(RecipeThemeDetailActivity.class);
        // The theme's recipe list and its intro text must both show before the test moves on.
        until(() -> viewWithText(theme.findViewById(R.id.recycler_view), "宫保鸡丁") != null
                && viewWithText(theme.findViewById(R.id.ll_content), "凉菜讲究刀工和味汁") != null);
        tap(shown(themes, "早茶灵感"));
        CaiPuLingGanActivity inspiration = follow(CaiPuLingGanActivity.class);
        until(() -> viewWithText(inspiration.findViewById(R.id.rv_theme_recipe), "虾饺") != null);

        tap(shown(home, "名厨"));
        FamousChefActivity chefs = follow(FamousChefActivity.class);
        until(() -> viewWithText(chefs.findViewById(R.id.recyclerView), "川味老周") != null);
        tap(shown(chefs.findViewById(R.id.recyclerView), "宫保鸡丁"));
        Intent recipe = waitForStarted();
        assertEquals(RecipeDetailActivity.class.getName(), recipe.getComponent().getClassName());
        // The recipe is identified by the string extra id, here r1, not by a long.
        assertEquals("r1", recipe.getStringExtra("id"));
    }

    /** The sauce page lists a taste's sauces and narrows them by kind (全部 0, 热菜 1, 凉菜 2, 腌料 3). */
    @Test
    public void saucesFollowTheKindPicked() {
        MainActivity main = startSignedIn(ZHOU);
        tap(shown(main.getWindow().getDecorView(), "汁酱配方"));
        MenuClassifyActivity sauces = follow(MenuClassifyActivity.class);
        View page = sauces.findViewById(R.id.pager);
        until(() -> viewWithText(page, "万能红油汁") != null);

        tap(shown(page, "热菜"));
        // Picking 热菜 (kind 1) must empty the list: the sauce disappears and the empty-data text
        // shows. 凉菜 (kind 2) must bring the sauce back so it can be tapped.
        until(() -> viewWithText(page, "万能红油汁") == null && viewWithText(page, "暂无数据") != null);
        tap(shown(page, "凉菜"));
        tap(shown(page, "万能红油汁"));
        // Only the started intent is read; its id extra s1 belongs to the sauce tapped.
        assertEquals("s1", waitForStarted().getStringExtra("id"));
    }

    /** A sauce opens its recipe (whose ingredients hold no 调味料 group) and the recipe shows. */
    @Test
    public void aSauceOpensItsRecipe() {
        MainActivity main = startSignedIn(ZHOU);
        tap(shown(main.getWindow().getDecorView(), "汁酱配方"));
        View page = follow(MenuClassifyActivity.class).findViewById(R.id.pager);
        tap(shown(page, "万能红油汁"));
        RecipeDetailActivity recipe = follow(RecipeDetailActivity.class);
        // Finding this text in the recipe list is the check that the recipe loaded even though its
        // ingredients hold no 调味料 group.
        shown(recipe.findViewById(R.id.rv_recipe_detail), "红油");
    }
}
