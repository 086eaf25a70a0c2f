/*
 * Builds a one-day nutrition report as a list of rows, renders every row offscreen into one tall
 * bitmap, saves it as a JPEG in the app's cache and returns its Uri to the calling screen before
 * finishing. initData reads the date and the Nutrient from the intent and fills the list that the
 * adapter shares. After a fixed delay it captures the RecyclerView and hands the bitmap to
 * saveImageToGallery, which sets the result and closes the screen. The presenter is injected, but
 * all of its callbacks do nothing here. createBitmapFromView, createBitmapSafely and
 * shotRecyclerView are other capture helpers that initData does not call.
 */
package com.lansaza.active.mvp.ui.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lansaza.active.R;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.calc.TimeUtil;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.contract.NutritionContract;
import com.lansaza.active.mvp.di.component.DaggerNutritionComponent;
import com.lansaza.active.mvp.di.module.NutritionModule;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.IngredientInfo;
import com.lansaza.active.mvp.model.entity.Nutrient;
import com.lansaza.active.mvp.model.entity.ReportItem;
import com.lansaza.active.mvp.model.response.NutritionFoodsResponse;
import com.lansaza.active.mvp.model.response.ReportOperatingResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.lansaza.active.mvp.presenter.NutritionPresenter;
import com.lansaza.active.mvp.ui.lib.util.FoodUitls;
import com.jess.arms.di.component.AppComponent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NutritionReportShareActivity extends SuperActivity<NutritionPresenter> implements NutritionContract.View {

    @BindView(R.id.rcy_food_detail_share)
    RecyclerView rcyFoodDetailShare;
    /**
     * Handed to the adapter at construction and refilled in place by getRecordInfoData rather than
     * replaced.
     */
    private NutritionReportShareAdapter mAdapter;
    private List<IngredientInfo> list;
    /**
     * Report items loaded for the date; they only decide whether any rows are built, not what the
     * rows contain.
     */
    private List<ReportItem> recordInfos;
    /**
     * Set by saveImageToGallery to the JPEG it writes; uri holds that file's shareable Uri, or
     * null when the file was not created.
     */
    private File file;
    private Uri uri;
    /**
     * Date string from the "currentDataTime" extra, used both as the database key and, after
     * TimeUtil formatting, as the header's time text.
     */
    private String currentDataTime;
    private Nutrient mNutrient;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_nutrition_report_share;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a NutritionModule bound to this view, and injects the
        // presenter field through NutritionReportShareActivity_MembersInjector.
        DaggerNutritionComponent
                .builder()
                .appComponent(appComponent)
                .nutritionModule(new NutritionModule(this))
                .build()
                .inject(this);
    }

    /**
     * The presenter callbacks below are empty: the screen takes its data from intent extras and
     * the local database, so responses are ignored.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onNutritionFoodsResponseSuccess(NutritionFoodsResponse nutritionFoodsResponse, int tag) {

    }

    @Override
    public void onFoodDetail(Food food, int tag) {

    }

    @Override
    public void onCommonResp(UserOperatingResponse mResponse, int tag) {

    }

    @Override
    public void onReportOperatingResponseSuccess(ReportOperatingResponse response, int tag) {

    }

    @Override
    public void onNutirent(Nutrient nutrient, int tag) {

    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        currentDataTime = getIntent().getStringExtra("currentDataTime");
        // May be null when the caller sets no "Nutrient" extra; it is passed to FoodUitls
        // unchecked when rows are built.
        mNutrient = getIntent().getParcelableExtra("Nutrient");
        list = new ArrayList<>();
        mAdapter = new NutritionReportShareAdapter(list);
        mAdapter.setHasStableIds(true);
        rcyFoodDetailShare.setAdapter(mAdapter);
        // Builds the rows synchronously, so the list is filled before the delayed capture runs; if
        // no report items exist the list stays empty and the capture yields no bitmap.
        getRecordInfoData(currentDataTime);

        // The loading state stays up until setLoadingComplete runs, either when the capture fails
        // or after the image is saved.
        setLoading();

        // The Handler is created on the calling thread's looper, so the capture runs there after
        // 2000 ms; by then the RecyclerView has been laid out and has the width every row is
        // measured against.
        new Handler().postDelayed(() -> {
            Bitmap screenshotFromRecyclerView = getScreenshotFromRecyclerView(rcyFoodDetailShare);
            if (screenshotFromRecyclerView != null) {
                saveImageToGallery(NutritionReportShareActivity.this, screenshotFromRecyclerView);
            } else {
                setLoadingComplete();
                finish();
            }

        }, 2000);
    }

    /**
     * Binds every adapter position into a fresh holder, measures it at the RecyclerView's width
     * with unbounded height, draws it onto a white RGB_565 bitmap, then stacks all rows into one
     * ARGB_8888 bitmap. Returns null when there is no adapter or the rows have no height.
     */
    public Bitmap getScreenshotFromRecyclerView(RecyclerView view) {
        RecyclerView.Adapter adapter = view.getAdapter();
        Bitmap bigBitmap = null;
        if (adapter != null) {
            int size = adapter.getItemCount();
            int height = 0;
            Paint paint = new Paint();
            int iHeight = 0;
            // Max heap in kilobytes; an eighth of it becomes the cache limit below.
            final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

            // Use 1/8th of the available memory for this memory cache.
            final int cacheSize = maxMemory / 8;
            LruCache<String, Bitmap> bitmaCache = new LruCache<>(cacheSize);
            for (int i = 0; i < size; i++) {
                // A new holder is created and bound for each position instead of reading on-screen
                // children, so rows scrolled out of view are captured too.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                // Width is forced to the RecyclerView's width and height is left unconstrained, so
                // each row takes its full content height.
                holder.itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                // Layout assigns the measured size; without it getWidth and getHeight on the next
                // line would be zero and createBitmap would throw.
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                // RGB_565 has no alpha channel, so the row is painted onto a white fill first.
                Bitmap bitmap = Bitmap.createBitmap(holder.itemView.getWidth(), holder.itemView.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.WHITE);
                holder.itemView.draw(canvas);
                // Row bitmaps are keyed by their position as a string and read back with the same
                // key in the second loop.
                bitmaCache.put(String.valueOf(i), bitmap);
                // The running total sizes the final bitmap: rows of 200, 80 and 80 pixels give an
                // image 360 pixels tall.
                height += holder.itemView.getMeasuredHeight();
            }

            if (height <= 0) {
                return null;
            }
            // The ARGB_8888 target is as wide as the RecyclerView's measured width and is also
            // filled white.
            bigBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(bigBitmap);
            bigCanvas.drawColor(Color.WHITE);

            for (int i = 0; i < size; i++) {
                Bitmap bitmap = bitmaCache.get(String.valueOf(i));
                // iHeight is the running top offset: with rows of 200 and 80 pixels, the second
                // row is drawn at y = 200 and the third at y = 280.
                bigCanvas.drawBitmap(bitmap, 0f, iHeight, paint);
                iHeight += bitmap.getHeight();
                // Each row bitmap is recycled once it has been copied, so the cached bitmaps can't
                // be used afterwards.
                bitmap.recycle();
            }
        }
        return bigBitmap;
    }

    /**
     * Row order is fixed: a type-35 header with the formatted date, the rows from
     * getReportDataList, a type-37 second header, the rows from getFoodSMap, then a type-39
     * footer. The rows come from mNutrient, and the loaded report items only decide whether the
     * list is built. When no items exist for the date it returns early and the list stays empty.
     */
    public void getRecordInfoData(String dataTime) {

        recordInfos = GreenDaoManager.loadTodayReportItem(dataTime);
        if (recordInfos == null || recordInfos.size() <= 0) {
            return;
        }
        list.clear();


        IngredientInfo ingredientInfo = new IngredientInfo();
        ingredientInfo.setTime(TimeUtil.formatStringData(currentDataTime));
        ingredientInfo.setViewType(35);

        list.add(ingredientInfo);

        list.addAll(FoodUitls.getReportDataList(mNutrient));

        IngredientInfo secondheader = new IngredientInfo();
        secondheader.setViewType(37);
        list.add(secondheader);
        list.addAll(FoodUitls.getFoodSMap(mNutrient));

        IngredientInfo bottom = new IngredientInfo();
        bottom.setViewType(39);
        list.add(bottom);

        // Refreshes the adapter; the capture later reads each position from this list through the
        // adapter.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * For an ImageView holding a BitmapDrawable, it returns that drawable's bitmap as is and
     * ignores scale. Otherwise it draws the view scaled onto a white ARGB_8888 bitmap, so a 300 by
     * 200 view at scale 0.5 gives a 150 by 100 bitmap. It returns null if the bitmap can't be
     * allocated.
     */
    public Bitmap createBitmapFromView(View v, final float scale) {
        if (v instanceof ImageView) {
            Drawable d = ((ImageView) v).getDrawable();
            if (d != null && d instanceof BitmapDrawable) {
                return ((BitmapDrawable) d).getBitmap();
            }
        }
        v.clearFocus();

        int w = (int) (v.getWidth() * scale);
        int h = (int) (v.getHeight() * scale);
        // A retryCount of 1 allows one retry after a GC.
        Bitmap bmp = createBitmapSafely(w, h, Bitmap.Config.ARGB_8888, 1);
        if (bmp != null) {
            // sCanvas is a single static Canvas, so access to it is serialised. save and restore
            // keep the scale from carrying over to the next call, and setBitmap(null) detaches the
            // bitmap from the shared canvas.
            synchronized (sCanvas) {
                Canvas c = sCanvas;
                c.setBitmap(bmp);
                c.save();
                c.drawColor(Color.WHITE);
                c.scale(scale, scale);
                v.draw(c);
                c.restore();
                c.setBitmap(null);
            }
        }
        return bmp;
    }

    /**
     * Creates a bitmap, retrying after a GC when memory runs out.
     */
    public  Bitmap createBitmapSafely(int width, int height, Bitmap.Config config, int retryCount) {
        try {
            return Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            // Each failure retries with one fewer attempt, so a retryCount of 1 allows two
            // allocations in total; null is returned once the retries run out.
            if (retryCount > 0) {
                System.gc();
                return createBitmapSafely(width, height, config, retryCount - 1);
            }
            return null;
        }
    }

    /**
     * Shared by every createBitmapFromView call; the synchronized block there guards it.
     */
    private static final Canvas sCanvas = new Canvas();

    /**
     * Uses the same row-by-row capture as getScreenshotFromRecyclerView, but takes each row from
     * its drawing cache and fills the background from the RecyclerView's own background color.
     */
    public static  Bitmap shotRecyclerView(RecyclerView view) {
        RecyclerView.Adapter adapter = view.getAdapter();
        Bitmap bigBitmap = null;
        if (adapter != null) {
            int size = adapter.getItemCount();
            int height = 0;
            Paint paint = new Paint();
            int iHeight = 0;
            final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            // Use 1/8th of the available memory for this memory cache.
            final int cacheSize = maxMemory / 8;
            LruCache<String, Bitmap> bitmaCache = new LruCache<>(cacheSize);
            for (int i = 0; i < size; i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                holder.itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                // The drawing cache is built after layout, so it has the row's laid-out size.
                Bitmap drawingCache = holder.itemView.getDrawingCache();
                if (drawingCache != null) {
                    bitmaCache.put(String.valueOf(i), drawingCache);
                }
                height += holder.itemView.getMeasuredHeight();
            }

            bigBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(bigBitmap);
            // Only a ColorDrawable background is copied; any other background leaves the ARGB
            // canvas transparent.
            Drawable lBackground = view.getBackground();
            if (lBackground instanceof ColorDrawable) {
                ColorDrawable lColorDrawable = (ColorDrawable) lBackground;
                int lColor = lColorDrawable.getColor();
                bigCanvas.drawColor(lColor);
            }
            for (int i = 0; i < size; i++) {
                Bitmap bitmap = bitmaCache.get(String.valueOf(i));
                bigCanvas.drawBitmap(bitmap, 0f, iHeight, paint);
                iHeight += bitmap.getHeight();
                bitmap.recycle();
            }
        }

        return bigBitmap;
    }

    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(context.getCacheDir(), "images/");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name is a millisecond timestamp, so each share writes a new file.
        String fileName = System.currentTimeMillis() + ".jpg";
        file = new File(appDir, fileName);
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
            // JPEG at quality 100; JPEG stores no alpha.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            setLoadingComplete();
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            setLoadingComplete();
        }


        // Hand the saved image back to the caller
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        uri = getFileUri(this, file);
        intent.setData(uri);

        intent.putExtra("value", uri);

        setResult(RESULT_OK, intent);
        setLoadingComplete();
        finish();
    }

    /**
     * Returns null when the file is missing. On API 24 and later it builds a FileProvider content
     * Uri, whose authority must match a provider declared in the manifest; older versions get a
     * plain file Uri.
     */
    private Uri getFileUri(Context context, File file) {
        if (file != null && file.exists()) {
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(context, "com.galvilio.nutridays.cameraalbum.fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            return uri;
        }
        return null;
    }
}
