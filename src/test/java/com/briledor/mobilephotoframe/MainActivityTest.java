/*
 * Robolectric tests of the main screen with no active network and the shared photo statics
 * cleared. They cover the permission loop, which keeps asking until all three permissions are
 * granted and only then sets up Start. They cover the gallery and camera paths, each ending in the
 * crop activity and then the editor, with the crop written to the cache. They also cover results
 * that should open nothing, and the share, more and my-work buttons.
 */
package com.briledor.mobilephotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.briledor.mobilephotoframe.MyCreation.MyCreationActivityfffffff;
import com.yalantis.ucrop.CropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * These are requested together under code 100; answerPermissions reports its results in this
     * order.
     */
    static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Before
    public void offline() {
        Context app = RuntimeEnvironment.getApplication();
        // Removes the active network before each test. photoUri and croppedBitmap are static, so
        // they are reset to null for every test.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivityfffff.photoUri = null;
        MainActivityfffff.croppedBitmap = null;
    }

    static MainActivityfffff startGranted() {
        // Granting before the activity is built means Start is ready as soon as setup finishes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        return Robolectric.buildActivity(MainActivityfffff.class).setup().get();
    }

    /** Hands the permission answers back the way the system does. */
    static void answerPermissions(Activity activity, int... results) {
        // The answer travels through Activity's result path under the permission-request who
        // prefix and code 100, with names and results as extras, the path the platform uses to
        // deliver permission answers. dispatchActivityResult is not public, hence reflection.
        // Passing no results sends an empty array.
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", PERMISSIONS)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchActivityResult",
                from(String.class, "@android:requestPermissions:"), from(int.class, 100),
                from(int.class, Activity.RESULT_OK), from(Intent.class, data), from(String.class, "test"));
    }

    @Test
    public void asksForPermissionsUntilGranted() {
        MainActivityfffff main = Robolectric.buildActivity(MainActivityfffff.class).setup().get();
        ShadowActivity.PermissionsRequest first = shadowOf(main).getLastRequestedPermission();
        // Request code 100 covers all three permissions; startButton stays null until every one is
        // granted.
        assertEquals(100, first.requestCode);
        assertEquals(3, first.requestedPermissions.length);
        assertNull(main.startButton);

        answerPermissions(main); // an interrupted request answers with no results
        int denied = PackageManager.PERMISSION_DENIED, granted = PackageManager.PERMISSION_GRANTED;
        // A single denial makes the screen ask again with a new request under the same code.
        answerPermissions(main, granted, granted, denied);
        ShadowActivity.PermissionsRequest again = shadowOf(main).getLastRequestedPermission();
        assertNotSame(first, again);
        assertEquals(100, again.requestCode);
        assertNull(main.startButton);

        answerPermissions(main, granted, granted, granted);
        // Only after all three are granted does Start get a click listener.
        assertTrue(main.startButton.hasOnClickListeners());
        // Without the camera permission, Start says so instead of offering sources.
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName())
                .requestedPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        // Narrowing the package's requested-permission list is enough to make Start show the
        // error, so its check depends on that list.
        main.startButton.performClick();
        assertEquals("Camera Permission error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryPictureIsCroppedAndOpensEditor() throws Exception {
        MainActivityfffff main = startGranted();
        main.startButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Select Option", shadowOf(dialog).getTitle());
        // There are three options. Item 0 picks from the gallery with ACTION_PICK under request
        // code 123.
        assertEquals(3, shadowOf(dialog).getItems().length);
        shadowOf(dialog).clickOnItem(0);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(123, pick.requestCode);

        File picture = new File(main.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery result carries the picked file's Uri as its data.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Bitmap cropped = cropAndOpenEditor(main);
        // The picture comes through at full width 40, with its centre (20, 15) still red.
        assertEquals(40, cropped.getWidth());
        assertEquals(Color.RED, cropped.getPixel(20, 15));
    }

    @Test
    public void cameraPictureIsCroppedAndOpensEditor() {
        MainActivityfffff main = startGranted();
        main.startButton.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // Item 1 is the camera, with request code 12. Its result carries the picture as a Bitmap
        // under the "data" extra, the way capture intents without an output Uri return a
        // thumbnail.
        assertEquals(12, capture.requestCode);

        Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        int pixel = cropAndOpenEditor(main).getPixel(10, 10);
        // The camera bitmap passes through the crop activity and a file before this check, so the
        // test only asks that blue dominates.
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50);
    }

    /** Runs the crop stand-in the main screen started, hands its result back and returns the picture. */
    static Bitmap cropAndOpenEditor(MainActivityfffff main) {
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        // The crop runs under request code 69. After an OK result, the main screen sets photoUri
        // to the cache file SampleCropImage, sets croppedBitmap and starts the editor.
        assertEquals(69, crop.requestCode);
        CropActivity cropActivity = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropActivity).getResultCode());
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropActivity).getResultIntent());
        assertEquals(Uri.fromFile(new File(main.getCacheDir(), "SampleCropImage")), MainActivityfffff.photoUri);
        assertNotNull(MainActivityfffff.croppedBitmap);
        assertEquals(EditPhotoActivityfffff.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The returned picture is decoded from the file at photoUri.
        return BitmapFactory.decodeFile(MainActivityfffff.photoUri.getPath());
    }

    @Test
    public void cancelAndFailedResultsOpenNothing() {
        MainActivityfffff main = startGranted();
        main.startButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(2);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        // A pick with no data, a cancelled crop and a crop error leave the photo unset.
        main.onActivityResult(123, Activity.RESULT_CANCELED, null);
        main.onActivityResult(69, Activity.RESULT_CANCELED, null);
        main.onActivityResult(69, 96, new Intent().putExtra("com.yalantis.ucrop.Error", new RuntimeException("x")));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(MainActivityfffff.photoUri);
        // The crop stand-in reports an unreadable source as result 96.
        Intent badCrop = new Intent(main, CropActivity.class)
                .putExtra("com.yalantis.ucrop.InputUri", Uri.fromFile(new File("/missing.png")))
                .putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(new File(main.getCacheDir(), "out")));
        // The crop activity reads its input and output Uris from these extras.
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, badCrop).setup().get();
        assertEquals(96, shadowOf(crop).getResultCode());
        assertNotNull(shadowOf(crop).getResultIntent().getSerializableExtra("com.yalantis.ucrop.Error"));
    }

    @Test
    public void shareMoreAndMyWorkButtons() {
        MainActivityfffff main = startGranted();
        main.shareButton.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The share text must carry the app's store page address.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.briledor.mobilephotoframe"));

        main.moreButton.performClick();
        // More opens the developer's store page.
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Briledor"),
                shadowOf(main).getNextStartedActivity().getData());

        // My work opens the creations screen.
        main.workButton.performClick();
        assertEquals(MyCreationActivityfffffff.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
