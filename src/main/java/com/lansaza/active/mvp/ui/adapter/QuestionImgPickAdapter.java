/*
 * Shows the images picked for a question form, plus a placeholder cell for adding more. Each image
 * cell loads its compressed file and shows a delete button that is registered as a child-click
 * target. The placeholder cell shows a fixed drawable and hides that button.
 */
package com.lansaza.active.mvp.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansaza.active.R;
import com.lansaza.active.app.utils.ImageLoaderUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class QuestionImgPickAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    @BindView(R.id.question_img)
    AppCompatImageView questionImg;
    @BindView(R.id.img_delete)
    AppCompatImageView img_delete;


    public QuestionImgPickAdapter(List<LocalMedia> data) {
        super(R.layout.item_question_img_pick_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        // Points the annotated fields at this row's views, so the calls below act on the row being
        // bound.
        ButterKnife.bind(this, helper.itemView);
        helper.addOnClickListener(R.id.img_delete);

        // mime type "76" marks the add-picture placeholder item
        if (item.getMimeType().equals("76")) {
            questionImg.setImageResource(R.drawable.add_pic_holder);
            // INVISIBLE rather than GONE keeps the button's space, so the placeholder cell lays
            // out like the image cells.
            img_delete.setVisibility(View.INVISIBLE);
        } else {
            img_delete.setVisibility(View.VISIBLE);
            // Loads from getCompressPath, so image items need a compressed path to show anything.
            ImageLoaderUtil.loadLocalImage(helper.itemView.getContext(), item.getCompressPath(), questionImg);
        }
    }

}
