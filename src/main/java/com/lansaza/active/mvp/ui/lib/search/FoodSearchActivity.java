/*
 * Screen that searches foods while the user types and lists the hits. Each edit of the search bar
 * calls searchFoodByKeyWord. That method queries custom foods, then queries either the local food
 * table or its translation table, depending on the stored language, and appends the custom hits to
 * the result. refreshAdapter then sorts that list by name length and shows it, or shows the empty
 * view when there are no hits. Tapping a row opens FoodDetailActivity with a Food under the extra
 * "fooddetail". needQueryFoodTranslation makes the language choice in both the search and the
 * refresh step, so both must see the same stored language.
 */
package com.lansaza.active.mvp.ui.lib.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansaza.active.R;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.ActivityUtils;
import com.lansaza.active.bj.util.KeyboardUtils;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.common.WLLocale;
import com.lansaza.active.devicemgr.WLDeviceMgr;
import com.lansaza.active.greendao.GreenDaoFoodManager;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.contract.NutritionContract;
import com.lansaza.active.mvp.di.component.DaggerNutritionComponent;
import com.lansaza.active.mvp.di.module.NutritionModule;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.FoodTranslation;
import com.lansaza.active.mvp.model.entity.ICLocalFood;
import com.lansaza.active.mvp.model.entity.Nutrient;
import com.lansaza.active.mvp.model.response.NutritionFoodsResponse;
import com.lansaza.active.mvp.model.response.ReportOperatingResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.lansaza.active.mvp.presenter.NutritionPresenter;
import com.lansaza.active.mvp.ui.lib.detail.FoodCustomActivity;
import com.lansaza.active.mvp.ui.lib.detail.FoodDetailActivity;
import com.jess.arms.di.component.AppComponent;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.sourceforge.pinyin4j.PinyinHelper;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoodSearchActivity extends SuperActivity<NutritionPresenter> implements
    NutritionContract.View {

  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.tool_right_tv)
  TextView toolRightTv;
  @BindView(R.id.tool_bar_img)
  ImageView toolBarImg;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.lib_searchBar)
  AppCompatEditText libSearchBar;
  @BindView(R.id.iv_search_bar_search)
  AppCompatImageView ivSearchBarSearch;
  @BindView(R.id.iv_search_bar_clear)
  AppCompatImageView ivSearchBarClear;
  @BindView(R.id.rcy_search)
  RecyclerView rcySearch;
  @BindView(R.id.rcy_search_empty_view)
  View rcySearchEmptyView;
  @BindView(R.id.tv_not_find_food)
  AppCompatTextView tvNotFindFood;
  @BindView(R.id.tv_go_to_custom_food)
  AppCompatTextView tvGoToCustomFood;
  /**
   * Last text passed to searchFoodByKeyWord; sortFood and sortTranslation split it into search
   * words.
   */
  private String keyword;
  private FoodSideSearchAdapter searchAdapter;
  /**
   * Read once in initData and passed to the database queries. needQueryFoodTranslation does not
   * use this field; it reads the stored language again.
   */
  private String language;
  /**
   * Results used when the language is en, zh_hans or zh_hant. Each search replaces this list, and
   * the existing adapter receives the new one through setNewData.
   */
  private List<ICLocalFood> enFoodList = new ArrayList<>();
  private FoodTranslationAdapter translationAdapter;
  /**
   * Results used for every other language. Custom foods are wrapped as FoodTranslation and
   * appended after the database hits.
   */
  private List<FoodTranslation> translationList = new ArrayList<>();

  /**
   * A search runs after every edit, including when the text becomes empty, for example after the
   * clear button or an event sets it to the empty string.
   */
  private void initSearchRcy() {
    libSearchBar.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }
      @Override
      public void afterTextChanged(Editable s) {
        // Trimmed so that outer spaces do not change the query: typing " egg " searches "egg".
        String keyword = s.toString().trim();
        if (keyword != null) {
          searchFoodByKeyWord(keyword);
        }
      }
    });
  }

  /**
   * The custom matches go to the end of the language-specific list. The final order comes from the
   * sort in the refresh step, not from this append order.
   */
  public void searchFoodByKeyWord(String keyword) {
    this.keyword = keyword;
    List<Food> customFoodList = GreenDaoManager.fuzzyQueryCustomFood(keyword, language);
    if (needQueryFoodTranslation()) {
      translationList = GreenDaoFoodManager.getInstance().getTranslationListByKeyword(keyword, language);
      if (!customFoodList.isEmpty()) {
        for (Food food : customFoodList) {
          translationList.add(new FoodTranslation(food));
        }
      }
    } else {
      enFoodList = GreenDaoFoodManager.getInstance().getFoodListByKeyword(keyword, language);
      if (!customFoodList.isEmpty()) {
        for (Food food : customFoodList) {
          enFoodList.add(new ICLocalFood(food));
        }
      }
    }
    refreshAdapter();
  }

  @Override
  public void showLoading() {
    setLoading();
  }

  @Override
  public void hideLoading() {
    setLoadingComplete();
  }

  @Override
  public void showMessage(String message) {
  }

  /**
   * The contract callbacks below do nothing here: searching goes straight to the GreenDao
   * managers, not through the presenter.
   */
  @Override
  public void onCommonResp(UserOperatingResponse data, int requestCode) {

  }

  @Override
  public void onFoodDetail(Food food, int requestCode) {

  }

  @Override
  public void onNutirent(Nutrient nutrient, int requestCode) {

  }

  @Override
  public void onNutritionFoodsResponseSuccess(NutritionFoodsResponse data, int requestCode) {

  }

  @Override
  public void onReportOperatingResponseSuccess(ReportOperatingResponse data, int requestCode) {

  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    // Builds the nutrition component with a module bound to this view, and inject fills this
    // activity's presenter.
    DaggerNutritionComponent.builder().appComponent(appComponent).nutritionModule(new NutritionModule(this)).build().inject(this);
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    // The stored "Theme" colour, defaulting to colorPrimary, is mapped to an input-style theme
    // before the layout id is returned.
    setTheme(ViewUtil.getInputStyle(SPUtils.getInstance().getInt("Theme", R.color.colorPrimary)));
    return R.layout.act_food_search;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    WLDeviceMgr.shared().stopScan();
    language = SpHelper.getLanguage();
    toolbar.setBackgroundColor(themeColor);
    tvGoToCustomFood.setTextColor(themeColor);
    toolbarTitle.setText(ViewUtil.getTransText("key_nutrition_bank", this, R.string.key_nutrition_bank));
    libSearchBar.setHint(ViewUtil.getTransText("key_enter_keywords", this, R.string.key_enter_keywords));
    tvNotFindFood.setText(ViewUtil.getTransText("key_tips_not_find_food", this, R.string.key_tips_not_find_food));
    tvGoToCustomFood.setText(ViewUtil.getTransText("key_tips_go_to_custom_food", this, R.string.key_tips_go_to_custom_food));
    // Setting empty text fires the TextWatcher, which runs the search again with an empty keyword.
    ivSearchBarClear.setOnClickListener(v -> libSearchBar.setText(""));
    initSearchRcy();
    libSearchBar.requestFocus();
    // The search bar is focused first so the soft keyboard opens on it and the user can type at
    // once.
    KeyboardUtils.showSoftInput(libSearchBar);
  }

  @Override
  protected void onDestroy() {
    // Hides the keyboard opened in initData before the activity is torn down.
    KeyboardUtils.hideSoftInputByToggle(this);
    super.onDestroy();
  }

  /**
   * Chooses the same list that searchFoodByKeyWord filled by calling needQueryFoodTranslation
   * again.
   */
  private void refreshAdapter() {
    if (needQueryFoodTranslation()) {
      refreshFoodTranslationAdapter();
    } else {
      refreshEnFoodAdapter();
    }
  }

  private void refreshEnFoodAdapter() {
    // With no hits, the list is hidden but its adapter keeps the previous results until the next
    // search that finds something.
    if (enFoodList.isEmpty()) {
      rcySearch.setVisibility(View.INVISIBLE);
      rcySearchEmptyView.setVisibility(View.VISIBLE);
      return;
    }
    // Shortest names first: the hits "Egg salad" (9) and "Egg" (3) are shown as Egg, then Egg
    // salad. Names of equal length keep their query order because Collections.sort is stable.
    Collections.sort(enFoodList, (o1, o2) -> o1.getName().length() - o2.getName().length());
    rcySearch.setVisibility(View.VISIBLE);
    rcySearchEmptyView.setVisibility(View.INVISIBLE);
    // The adapter and its click listener are created once; later searches only swap the data list.
    if (searchAdapter == null) {
      searchAdapter = new FoodSideSearchAdapter(enFoodList);
      rcySearch.setAdapter(searchAdapter);
      searchAdapter.setOnItemClickListener((adapter, view, position) -> {
        // The item is read from the adapter, so the position matches the sorted list on screen.
        ICLocalFood localFood = searchAdapter.getItem(position);
        gotoFoodDetail(localFood);
      });
    } else {
      searchAdapter.setNewData(enFoodList);
    }
  }

  private void refreshFoodTranslationAdapter() {
    if (translationList.isEmpty()) {
      rcySearch.setVisibility(View.INVISIBLE);
      rcySearchEmptyView.setVisibility(View.VISIBLE);
      return;
    }
    // Same shortest-name-first order as the English list.
    Collections.sort(translationList, (o1, o2) -> o1.getName().length() - o2.getName().length());
    rcySearch.setVisibility(View.VISIBLE);
    rcySearchEmptyView.setVisibility(View.INVISIBLE);
    if (translationAdapter == null) {
      translationAdapter = new FoodTranslationAdapter(translationList);
      translationAdapter.setOnItemClickListener((adapter, view, position) -> {
        FoodTranslation translation = translationAdapter.getItem(position);
        if (translation != null) {
          // A custom food is reloaded by id in the user's language and sent as is. Unlike
          // gotoFoodDetail, this branch does not hide the keyboard first.
          if(translation.isCustom()) {
            Food food = GreenDaoManager.getFoodListByFoodId(translation.getFood_id(), language);
            Intent intent = new Intent(this, FoodDetailActivity.class);
            intent.putExtra("fooddetail", food);
            ActivityUtils.startActivity(intent);
          } else {
            // Other foods are loaded in English and given the translated name, so the detail
            // screen shows the name in the user's language.
            ICLocalFood food = GreenDaoFoodManager.getInstance().getFoodDetail(translation.getFood_id(), "en");
            food.setName(translation.getName());
            gotoFoodDetail(food);
          }
        }
      });
      rcySearch.setAdapter(translationAdapter);
    } else {
      translationAdapter.setNewData(translationList);
    }
  }

  /**
   * True for every language except en, zh_hans and zh_hant. For example, "fr" uses the translation
   * table and "zh_hant" uses the local food list.
   */
  private boolean needQueryFoodTranslation() {
    String language = SpHelper.getLanguage();
    return !"en".equals(language) && !"zh_hans".equals(language) && !"zh_hant".equals(language);
  }

  /**
   * Wraps the local food in a Food for the detail screen and hides the keyboard before starting
   * it.
   */
  private void gotoFoodDetail(ICLocalFood localFood) {
    Intent intent = new Intent(this, FoodDetailActivity.class);
    intent.putExtra("fooddetail", new Food(localFood));
    KeyboardUtils.hideSoftInputByToggle(FoodSearchActivity.this);
    ActivityUtils.startActivity(intent);
  }

  /**
   * Orders Strings by the pinyin of their first character only. Each argument must be a non-empty
   * String, or the cast or charAt throws.
   */
  public class PinyinComparator implements java.util.Comparator<Object> {
    public int compare(Object o1, Object o2) {
      char object1 = ((String) o1).charAt(0);
      char object2 = ((String) o2).charAt(0);
      // When no reading comes back, the concatenation is an empty string. Such names then sort
      // before names with a reading and tie with each other.
      String[] s1 = PinyinHelper.toHanyuPinyinStringArray(object1);
      String[] s2 = PinyinHelper.toHanyuPinyinStringArray(object2);
      String pys1 = concatPinyinStringArray(s1);
      String pys2 = concatPinyinStringArray(s2);
      return pys1.compareTo(pys2);
    }

    /**
     * 将返回的 pinyin 字符数组转换为字符串
     */
    private String concatPinyinStringArray(String[] pinyinArray) {
      StringBuffer pinyinSbf = new StringBuffer();
      if ((pinyinArray != null) && (pinyinArray.length > 0)) {
        // All readings of a character are joined in order, so a character with several readings
        // compares by the joined text.
        for (int i = 0; i < pinyinArray.length; i++) {
          pinyinSbf.append(pinyinArray[i]);
        }
      }
      return pinyinSbf.toString();
    }
  }

  /**
   * Orders results by how many search words appear as whole words in the name, then by name
   * length, then by a locale comparator. keyword must already hold the searched text.
   */
  private void sortFood(List<ICLocalFood> dataList) {
    rcySearchEmptyView.setVisibility(View.GONE);
    rcySearch.setVisibility(View.VISIBLE);
    Comparator comparator;
    Locale locale = WLLocale.getLocal(SpHelper.getLanguage());
    // Chinese locales compare by pinyin; every other locale uses a Collator for the stored
    // language.
    if (locale == Locale.SIMPLIFIED_CHINESE || locale == Locale.TRADITIONAL_CHINESE) {
      comparator = new PinyinComparator();
    } else {
      comparator = Collator.getInstance(WLLocale.getLocal(SpHelper.getLanguage()));
    }
    // Lower-casing and splitting on whitespace makes the match whole-word and case-insensitive:
    // "Green Apple" becomes [green, apple].
    String[] searchWords = StringUtils.split(StringUtils.lowerCase(keyword));
    Collections.sort(dataList, (v1, v2) -> {
      String[] name1Words = StringUtils.split(
          StringUtils.lowerCase(v1.getName()));
      String[] name2Words = StringUtils.split(StringUtils.lowerCase(v2.getName()));
      int rank1 = 0;
      int rank2 = 0;
      // Each search word found in a name lowers that name's rank by one. For [green, apple],
      // "Green Apple" scores -2 and "apple pie" -1, so "Green Apple" sorts first.
      for (String searchWord : searchWords) {
        if (ArrayUtils.contains(name1Words, searchWord)) {
          rank1--;
        }
        if (ArrayUtils.contains(name2Words, searchWord)) {
          rank2--;
        }
      }
      if (rank1 != rank2) {
        return rank1 - rank2;
      }
      int len1 = v1.getName().length();
      int len2 = v2.getName().length();
      // Equal ranks fall back to shorter names first, as in the refresh sort.
      if (len1 != len2) {
        return len1 - len2;
      }
      String key1 = v1.getName();
      String key2 = v2.getName();
      // Only names of equal rank and equal length reach the locale comparator.
      return comparator.compare(key1, key2);
    });
  }

  /**
   * Same three-level order as sortFood, applied to translation rows.
   */
  private void sortTranslation(List<FoodTranslation> translationList) {
    rcySearchEmptyView.setVisibility(View.GONE);
    rcySearch.setVisibility(View.VISIBLE);
    Comparator comparator;
    Locale locale = WLLocale.getLocal(SpHelper.getLanguage());
    if (locale == Locale.SIMPLIFIED_CHINESE || locale == Locale.TRADITIONAL_CHINESE) {
      comparator = new FoodSearchActivity.PinyinComparator();
    } else {
      comparator = Collator.getInstance(WLLocale.getLocal(SpHelper.getLanguage()));
    }
    String[] searchWords = StringUtils.split(StringUtils.lowerCase(keyword));
    Collections.sort(translationList, (v1, v2) -> {
      String[] name1Words = StringUtils.split(
          StringUtils.lowerCase(v1.getName()));
      String[] name2Words = StringUtils.split(StringUtils.lowerCase(v2.getName()));
      int rank1 = 0;
      int rank2 = 0;
      for (String searchWord : searchWords) {
        if (ArrayUtils.contains(name1Words, searchWord)) {
          rank1--;
        }
        if (ArrayUtils.contains(name2Words, searchWord)) {
          rank2--;
        }
      }
      if (rank1 != rank2) {
        return rank1 - rank2;
      }
      int len1 = v1.getName().length();
      int len2 = v2.getName().length();
      if (len1 != len2) {
        return len1 - len2;
      }
      String key1 = v1.getName();
      String key2 = v2.getName();
      return comparator.compare(key1, key2);
    });
  }

  /**
   * Opens the custom food editor with addcustomfoodflag set to 1.
   */
  @OnClick(R.id.tv_go_to_custom_food)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_go_to_custom_food:
        Intent intent = new Intent(this, FoodCustomActivity.class);
        intent.putExtra("addcustomfoodflag", 1);
        ActivityUtils.startActivity(intent);
        break;
    }
  }

  /**
   * Runs on the main thread, so the view can be changed here. Both event codes clear the search
   * bar, which runs the search again with an empty keyword.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent messageEvent) {
    switch (messageEvent.getEventCode()) {
      case 107:
        libSearchBar.setText("");
        break;
      case 113:
        libSearchBar.setText("");
        break;
    }
  }
}
