/*
 * Builds the home screen view by hand from a Context: the constructor inflates the layout, wires
 * the listeners, then fills the banner pager and the promotion grid, and callers fetch the result
 * through getRootView. The banner position lives in currentPage, which onPageSelected,
 * PagerHandler and SwipeTouchListener all read or write. updateIndicator mirrors that position
 * onto the radio-button dots. Button clicks are routed by view id to activities, and each click
 * passes the button's label as an extra.
 */
package com.renvebex.yanetstore.classes.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.renvebex.yanetstore.BrandDisplayActivity;
import com.renvebex.yanetstore.CustomerSearchResultActivity;
import com.renvebex.yanetstore.FunctionSearchResultActivity;
import com.renvebex.yanetstore.MedicationsRemindersManagerActivity;
import com.renvebex.yanetstore.R;
import com.renvebex.yanetstore.model.EmptyModel;
import com.renvebex.yanetstore.model.ImageHolder;
import com.renvebex.yanetstore.widgets.BaseGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves as the page-change listener for the pager, the click listener for every
 * button and the item-click listener for the grid, so all of these callbacks share its fields.
 */
public class HomeFragment implements
        ViewPager.OnPageChangeListener,
        View.OnClickListener,
        AdapterView.OnItemClickListener {
    public static final String TAG = HomeFragment.class.getSimpleName();
    private View rootView;
    /**
     * Used both to inflate the layout and to start the activities opened from onClick.
     */
    private Context context;
    private int layoutId;
    /**
     * 下面是View组件
     */
    @SuppressLint("HandlerLeak")
    final Handler handler = new PagerHandler(this);
    /**
     * Created before the constructor body runs. It reads banners and currentPage only when a touch
     * arrives, and by then both have been set.
     */
    private View.OnTouchListener swipeListener = new SwipeTouchListener(this);
    /**
     * Package-private so that PagerHandler can move the pager directly.
     */
    ViewPager viewPager;
    /**
     * Four dots, one per possible banner page. setupBanners hides the last dot when only three
     * pages exist.
     */
    private RadioButton indicator0, indicator1, indicator2, indicator3;
    private Button maleButton, femaleButton, elderlyButton, babyButton, reminderButton;
    private BaseGridView promotionGrid;
    private Button coldButton, contraceptionButton, chronicButton, eyeButton,
            cardioButton, andrologyButton, infertilityButton, skinButton, rheumatismButton, pediatricsButton;
    private Button brand01Button, brand02Button, brand03Button, brand04Button, brand05Button;

    /**
     * 下面是元数据
     */
    int currentPage;
    // Banner资源
    List banners;
    /**
     * Holds the same list instance as banners, not a copy, so items added to banners reach the
     * pager after notifyDataSetChanged.
     */
    private BannerPagerAdapter bannerAdapter;
    // 促销图
    private List gridItems;
    /**
     * Shares the gridItems list in the same way that bannerAdapter shares banners.
     */
    private GridAdapter gridAdapter;

    /**
     * The context must be able to start activities, because onClick calls startActivity on it.
     */
    public HomeFragment(Context context) {
        this.context = context;
        this.layoutId = R.layout.content_homepage_fragment;
        this.currentPage = 0;
        this.banners = new ArrayList();
        // The adapters are built here, before bindListeners runs, so that it has something to
        // attach to the pager and the grid.
        this.bannerAdapter = new BannerPagerAdapter(this, banners);
        this.gridItems = new ArrayList();
        this.gridAdapter = new GridAdapter(this, this.context, gridItems);
        // initViews must run before the three calls that follow, since each of them dereferences
        // views that it looks up. If an id is missing from the layout, findViewById gives null and
        // the first call on that field throws.
        initViews();
        bindListeners();
        setupBanners();
        setupGrid();
    }

    private void setRootView(View rootView) {
        this.rootView = rootView;
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No parent is passed, so the root stays detached until whoever calls getRootView adds it
        // to a container.
        setRootView(inflater.inflate(layoutId, null));
        promotionGrid = (BaseGridView) rootView.findViewById(R.id.content_homepage_fragment_promotion_goods_gridView);
        viewPager = (ViewPager) rootView.findViewById(R.id.content_homepage_fragment_viewPager);
        indicator0 = (RadioButton) rootView.findViewById(R.id.content_homepage_fragment_ggViewPager_child_index_0);
        indicator1 = (RadioButton) rootView.findViewById(R.id.content_homepage_fragment_ggViewPager_child_index_1);
        indicator2 = (RadioButton) rootView.findViewById(R.id.content_homepage_fragment_ggViewPager_child_index_2);
        indicator3 = (RadioButton) rootView.findViewById(R.id.content_homepage_fragment_ggViewPager_child_index_3);
        maleButton = (Button) rootView.findViewById(R.id.content_homepage_fragment_button_nanshi);
        femaleButton = (Button) rootView.findViewById(R.id.content_homepage_fragment_button_nvshi);
        elderlyButton = (Button) rootView.findViewById(R.id.content_homepage_fragment_button_laoren);
        babyButton = (Button) rootView.findViewById(R.id.content_homepage_fragment_button_haitong);
        reminderButton = (Button) rootView.findViewById(R.id.content_homepage_fragment_button_medications_reminders);
        coldButton = (Button) rootView.findViewById(R.id.content_homepage_fragment_classes_functions_ganmaokesou);
        contraceptionButton = (Button) rootView.findViewById(R.id.content_homepage_fragment_classes_functions_jishengbiyun);
        chronicButton = (Button) rootView.findViewById(R.id.content_homepage_fragment_classes_functions_changweiyongyao);
        eyeButton = (Button) rootView.findViewById(R.id.content_homepage_fragment_classes_functions_yinxingyanjing);
        cardioButton = (Button) rootView.findViewById(R.id.content_homepage_fragment_classes_functions_xinnaoxueguan);
        andrologyButton = (Button) rootView.findViewById(R.id.content_homepage_fragment_classes_functions_nanke);
        infertilityButton = (Button) rootView.findViewById(R.id.content_homepage_fragment_classes_functions_zibubugai);
        skinButton = (Button) rootView.findViewById(R.id.content_homepage_fragment_classes_functions_pifuyongyao);
        rheumatismButton = (Button) rootView.findViewById(R.id.content_homepage_fragment_classes_functions_fengshigutong);
        pediatricsButton = (Button) rootView.findViewById(R.id.content_homepage_fragment_classes_functions_erke);
        brand01Button = (Button) rootView.findViewById(R.id.content_homepage_fragment_brands_01);
        brand02Button = (Button) rootView.findViewById(R.id.content_homepage_fragment_brands_02);
        brand03Button = (Button) rootView.findViewById(R.id.content_homepage_fragment_brands_03);
        brand04Button = (Button) rootView.findViewById(R.id.content_homepage_fragment_brands_04);
        brand05Button = (Button) rootView.findViewById(R.id.content_homepage_fragment_brands_05);
        // Placeholder brand labels; onClick passes the label on as the brand.
        brand01Button.setText("品牌01");
        brand02Button.setText("品牌02");
        brand03Button.setText("品牌03");
        brand04Button.setText("品牌04");
        brand05Button.setText("品牌05");
    }

    /**
     * Every button goes to the single onClick, which tells the buttons apart by view id. A button
     * wired here but absent from that switch falls to the default and does nothing.
     */
    private void bindListeners() {
        viewPager.setAdapter(bannerAdapter);
        // Selection changes flow into onPageSelected, which keeps currentPage and the dots in
        // step.
        viewPager.setOnPageChangeListener(this);
        // The touch listener returns false, so the pager still performs the normal swipe. The
        // listener only watches for drags past either end.
        viewPager.setOnTouchListener(swipeListener);
        maleButton.setOnClickListener(this);
        femaleButton.setOnClickListener(this);
        elderlyButton.setOnClickListener(this);
        babyButton.setOnClickListener(this);
        reminderButton.setOnClickListener(this);
        // The grid is attached while gridItems is still empty. setupGrid later fills the list and
        // notifies the adapter.
        promotionGrid.setAdapter(gridAdapter);
        promotionGrid.setFocusable(false);
        promotionGrid.setOnItemClickListener(this);
        coldButton.setOnClickListener(this);
        contraceptionButton.setOnClickListener(this);
        chronicButton.setOnClickListener(this);
        eyeButton.setOnClickListener(this);
        cardioButton.setOnClickListener(this);
        andrologyButton.setOnClickListener(this);
        infertilityButton.setOnClickListener(this);
        skinButton.setOnClickListener(this);
        rheumatismButton.setOnClickListener(this);
        pediatricsButton.setOnClickListener(this);
        brand01Button.setOnClickListener(this);
        brand02Button.setOnClickListener(this);
        brand03Button.setOnClickListener(this);
        brand04Button.setOnClickListener(this);
        brand05Button.setOnClickListener(this);
    }

    /**
     * Checks the dot matching the given position. Positions outside 0 to 3 change nothing, and
     * this method never unchecks a dot itself.
     */
    final void updateIndicator(int position) {
        if (position == 0)
            indicator0.setChecked(true);
        else if (position == 1)
            indicator1.setChecked(true);
        else if (position == 2)
            indicator2.setChecked(true);
        else if (position == 3)
            indicator3.setChecked(true);
    }

    /**
     * Adds three banners, each a new ImageView with a drawable set as its background. Because
     * there are three pages, the valid positions are 0 to 2, so the fourth dot is hidden and
     * updateIndicator never reaches indicator3. The first dot is checked to match currentPage,
     * which starts at 0.
     */
    private void setupBanners() {
        ImageHolder imageHolder = new ImageHolder();
        imageHolder.setImage(new ImageView(this.context));
        imageHolder.getImage().setBackgroundResource(R.drawable.demo_gg0);
        banners.add(imageHolder);
        imageHolder = new ImageHolder();
        imageHolder.setImage(new ImageView(this.context));
        imageHolder.getImage().setBackgroundResource(R.drawable.demo_gg1);
        banners.add(imageHolder);
        imageHolder = new ImageHolder();
        imageHolder.setImage(new ImageView(this.context));
        imageHolder.getImage().setBackgroundResource(R.drawable.demo_gg2);
        banners.add(imageHolder);
        // GONE also frees the dot's space, so the three visible dots close up.
        indicator3.setVisibility(View.GONE);
        // Needed because the adapter was attached to the pager in bindListeners before these pages
        // existed. If a PagerAdapter's count changes without this call, ViewPager throws.
        bannerAdapter.notifyDataSetChanged();
        indicator0.setChecked(true);
    }

    /**
     * Adds two EmptyModel entries, which gives the grid exactly two cells, because GridAdapter
     * inflates one row per entry.
     */
    private void setupGrid() {
        for (int i = 0; i < 2; i ++) {
            gridItems.add(new EmptyModel());
        }
        // The adapter was attached in bindListeners while the list was empty, so the grid must be
        // told that it now holds two items.
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the single view inflated by initViews, the same instance on every call.
     */
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stored so that the swipe listener can tell whether the user is on the first or the last
        // page.
        currentPage = position;
        updateIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // Buttons that share a target are grouped under fall-through cases, and the text each one
        // displays is what the opened activity receives.
        switch (v.getId()) {
            case R.id.content_homepage_fragment_button_nanshi:
            case R.id.content_homepage_fragment_button_nvshi:
            case R.id.content_homepage_fragment_button_laoren:
            case R.id.content_homepage_fragment_button_haitong:
                Intent intent = new Intent(context, CustomerSearchResultActivity.class);
                // The extra is the button's displayed text, so editing a label in the layout
                // changes the value that CustomerSearchResultActivity receives.
                intent.putExtra("CUSTOMER_CLASSES", ((Button) v).getText().toString());
                context.startActivity(intent);
                break;
            case R.id.content_homepage_fragment_button_medications_reminders:
                // The reminders screen opens with no extra.
                context.startActivity(new Intent(context, MedicationsRemindersManagerActivity.class));
                break;
            case R.id.content_homepage_fragment_classes_functions_ganmaokesou:
            case R.id.content_homepage_fragment_classes_functions_jishengbiyun:
            case R.id.content_homepage_fragment_classes_functions_changweiyongyao:
            case R.id.content_homepage_fragment_classes_functions_yinxingyanjing:
            case R.id.content_homepage_fragment_classes_functions_xinnaoxueguan:
            case R.id.content_homepage_fragment_classes_functions_nanke:
            case R.id.content_homepage_fragment_classes_functions_zibubugai:
            case R.id.content_homepage_fragment_classes_functions_pifuyongyao:
            case R.id.content_homepage_fragment_classes_functions_fengshigutong:
            case R.id.content_homepage_fragment_classes_functions_erke:
                Intent functionIntent = new Intent(context, FunctionSearchResultActivity.class);
                // This group works like the customer group but uses the key FUNCTIONS_CLASSES and
                // opens FunctionSearchResultActivity.
                functionIntent.putExtra("FUNCTIONS_CLASSES", ((Button) v).getText().toString());
                context.startActivity(functionIntent);
                break;
            case R.id.content_homepage_fragment_brands_01:
            case R.id.content_homepage_fragment_brands_02:
            case R.id.content_homepage_fragment_brands_03:
            case R.id.content_homepage_fragment_brands_04:
            case R.id.content_homepage_fragment_brands_05:
                Intent brandIntent = new Intent(context, BrandDisplayActivity.class);
                // The extra carries one of the five labels set in initViews.
                brandIntent.putExtra("BRANDS_WHICH", ((Button) v).getText().toString());
                context.startActivity(brandIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
