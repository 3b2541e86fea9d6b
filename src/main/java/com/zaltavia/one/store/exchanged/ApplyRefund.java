/*
 * Runs the refund, return-and-refund or exchange request screen. The intent's type extra picks the
 * title and the child fragment, and ApplyRefundFragment feeds back the remark through
 * CallBackValue and the chosen reason as a bus event. Up to four photos per pick are gathered
 * through a permission-gated picker. The toolbar's right button validates the reason, scales each
 * photo and uploads them with a JSON request body.
 */
package com.zaltavia.one.store.exchanged;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.hjq.toast.ToastUtils;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.orhanobut.hawk.Hawk;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.CallBackValue;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.ProductOrderAdapter;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.OrderDetailEntity;
import com.zaltavia.one.store.entity.OrderProduct;
import com.zaltavia.one.store.entity.ReasonEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;
import com.zaltavia.one.store.util.GridSpacingItemDecoration;
import com.zaltavia.one.store.util.ImageUtil;
import com.zaltavia.one.store.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The host must implement CallBackValue, because ApplyRefundFragment casts its activity to that
 * interface in onAttach.
 */
public class ApplyRefund extends BaseActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate, CallBackValue {
    @BindView(R.id.product_list)
    RecyclerView productList;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;
    @BindView(R.id.toolbar)
    CommonTitleBar toolbar;
    @BindView(R.id.distribution_no)
    EditText distributionNo;
    @BindView(R.id.distribution_layout)
    LinearLayout distributionLayout;
    private ProductOrderAdapter productOrderAdapter;
    private ArrayList<OrderProduct> products;
    private int type;
    private String orderId;
    private OrderDetailEntity orderDetail;

    private static final int RC_CHOOSE_PHOTO = 1;

    private static final int RC_PHOTO_PREVIEW = 2;
    /**
     * Starts empty so that submission is refused until the bus delivers a ReasonEntity through
     * onMainThread.
     */
    private String reason = "";
    /**
     * Overwritten on every text change in the fragment's remark field via SendMessageValue. It
     * stays empty if the user never types.
     */
    private String mark = "";

    @Override
    public void initView() {
        mPhotosSnpl.setDelegate(this);


        // The same product list is shown in this screen's own list and passed on to whichever
        // child fragment is loaded.
        products = getIntent().getParcelableArrayListExtra("extras");
        productList.setLayoutManager(new LinearLayoutManager(this));

        orderId = getIntent().getStringExtra("orderId");
        orderDetail = getIntent().getParcelableExtra("orderDetail");

        productList.addItemDecoration(new GridSpacingItemDecoration(1, Util.dip2px(this, 10), true));
        // Accepted values are 1 (refund), 2 (return and refund) and 3 (exchange). The -1 default
        // matches no case, which leaves the title unset and no fragment in the container.
        type = getIntent().getIntExtra("type", -1);
        productOrderAdapter = new ProductOrderAdapter(R.layout.item_order_product, products);
        productList.setAdapter(productOrderAdapter);
        switch (type) {
            case 1:
                toolbar.getCenterTextView().setText("申请退款");
                loadRootFragment(R.id.container, ApplyRefundFragment.newInstance(products, type));
                break;
            case 2:
                toolbar.getCenterTextView().setText("退款退货");
                loadRootFragment(R.id.container, ApplyRefundFragment.newInstance(products, type));
                // Only type 2 shows the shipping-number row. In the other cases that field stays
                // empty and is still sent, as an empty string.
                distributionLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                toolbar.getCenterTextView().setText("申请换货");
                loadRootFragment(R.id.container, RefundProductFragment.newInstance(products, orderDetail));
                break;
        }

        // Submission order: check the reason, show progress, build the request, scale the photos,
        // then upload. The reason check returns before anything is shown, so no progress indicator
        // is left open on that path.
        toolbar.getRightTextView().setOnClickListener(view -> {
          //物流  快递号  换货  退款  订单id  用户id

            String userId = Hawk.get("user_id");
            List<File> files = new ArrayList<>();
            if (TextUtils.isEmpty(reason)) {
                ToastUtils.show("请选择原因");
                return;
            }
            ld.setLoadingText("正在提交信息...");
            ld.show();
            RefundEntity refund;
            // The type is sent as a string, so type 2 becomes "2". The shipping number is read at
            // click time, not when the screen opens.
            refund = new RefundEntity(orderId,userId,type+""
            ,mark,reason,distributionNo.getText().toString());
            // Each selected path is wrapped in a File and passed through ImageUtil.scal, and its
            // result is what gets uploaded. With no photos, an empty file list is sent.
            for (int i = 0; i < mPhotosSnpl.getData().size(); i++) {
                File file = ImageUtil.scal(new File(mPhotosSnpl.getData().get(i)));
                files.add(file);
            }
            // The JSON body and the file list travel as two separate arguments of
            // applyRefundAmount.
            ApiMethodFactory.getInstance().applyRefundAmount(JSONObject.toJSONString(refund), files, new HttpHandler() {
                @Override
                public void requestSuccess(String response) {
                    BaseEntity<String> entity = JSONObject.parseObject(response, new TypeReference<BaseEntity<String>>() {
                    });
                    // Only code 200 closes the screen. On any other code the user stays here with
                    // the message shown, and all entered data is kept.
                    if (entity.getCode() == 200) {
                        finish();
                    }
                    // Runs for both success and non-success codes, so progress always ends once a
                    // response arrives and parses.
                    dismissLoading();
                    ToastUtils.show(entity.getMessage());
                }
            });

        });
    }

    /**
     * Receives the ReasonEntity that ApplyRefundFragment posts when a reason is picked, and keeps
     * only its name for the request.
     */
    @BusReceiver
    public void onMainThread(ReasonEntity entity) {
        reason = entity.getName();
    }


    //=================SnpPl==================

    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        // @AfterPermissionGranted makes EasyPermissions call this method again after the user
        // grants both permissions, so the picker opens without a second tap.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            // Each pick allows at most four photos and starts with none preselected. Results
            // arrive in onActivityResult under RC_CHOOSE_PHOTO.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this).cameraFileDir(takePhotoDir).maxChooseCount(4).selectedPhotos(null).pauseOnScroll(false).build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed pick is appended to the photos already shown rather than replacing them.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    /**
     * Tapping the add cell in the photo grid goes through the permission check before the picker
     * opens.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == RC_CHOOSE_PHOTO) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_apply_refund_product;
    }

    /**
     * Called by ApplyRefundFragment on every keystroke in its remark field, so mark always holds
     * the full current text.
     */
    @Override
    public void SendMessageValue(String strValue) {
        mark = strValue;
    }

}
