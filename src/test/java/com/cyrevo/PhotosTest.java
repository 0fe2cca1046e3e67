/*
 * Drives the photo picker and the two full-screen picture viewers under Robolectric, using photos
 * that photos() writes into the shadow media store. A picker test builds a plain caller and
 * follows the album list into one folder through openFolder() and open(). It then ticks grid cells
 * and hands each finished screen's result back up the chain with returnResult() and callerGets(),
 * as the system would. State links the steps: caller, albums and albumsText come from openFolder,
 * photoCount from photos, and host.current is switched by hand to the screen being driven.
 */
package com.cyrevo;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrevo.ablum.AlbumCircleActivity;
import com.cyrevo.ablum.AlbumPreGalleryActivity;
import com.cyrevo.ablum.AlbumPreGalleryActivity2;
import com.cyrevo.ablum.LocalAlbumActivity;
import com.cyrevo.ablum.LocalAlbumPreActivity;
import com.cyrevo.entity.ImageEntity;
import com.jalterio.cn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * JUnit builds a fresh instance for each test, so every test starts with empty fields and
 * photoCount at zero.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotosTest {

	private final AppHost host = new AppHost();
	/**
	 * Rows inserted so far by photos(); assertSavedOnLongPress expects the saved picture to get
	 * the next id, photoCount + 1.
	 */
	private int photoCount;
	private Activity caller;
	/**
	 * Kept because the folder's selection reaches the caller only through the album list (see
	 * callerGets).
	 */
	private Activity albums;
	/**
	 * Text of the album list as first shown, read before a bucket is tapped.
	 */
	private String albumsText;

	/**
	 * Four photos in two buckets and a limit of 2: the counter reads ticked/limit, and the caller
	 * receives the ticked paths in grid order.
	 */
	@Test
	public void pickPhotosUpToTheLimitAndTheCallerGetsThem() throws IOException {
		List<String> dcim = photos("DCIM", 3);
		photos("Pictures", 1);
		Activity folder = openFolder(2, "DCIM");
		assertTrue(albumsText.endsWith("DCIM\n3\nPictures\n1\n")); // the phone's folders with their counts
		tick(0);
		tick(1);
		// Ticked count over maxImageCount: 2 ticked of a limit of 2.
		assertEquals("2/2", text("media_selected_count"));
		List<String> picked = Arrays.asList(cell(0), cell(1));
		assertTrue(dcim.containsAll(picked));

		// Send is expected to finish the folder; callerGets then passes its result through the
		// album list.
		host.click("media_send");
		List<ImageEntity> got = callerGets(folder);
		assertEquals(2, got.size());
		assertEquals(picked, Arrays.asList(got.get(0).getPath(), got.get(1).getPath()));
	}

	/**
	 * Ticking cells 0 and 2 of 3 and opening the preview shows only the ticked photos, so the
	 * pager has 2 pages.
	 */
	@Test
	public void previewTheTickedPhotosUntickOneAndSend() throws IOException {
		photos("DCIM", 3);
		Activity folder = openFolder(3, "DCIM");
		tick(0);
		tick(2);
		// Cell 2 is what remains after the first previewed photo is unticked, so it is the
		// expected single result.
		String kept = cell(2);
		host.click("media_preview");
		Activity preview = open(folder, 10021, AlbumPreGalleryActivity.class);
		assertEquals(2, ((android.support.v4.view.ViewPager) host.view("viewpager")).getAdapter().getCount());
		// The counter carries into the preview: 2 ticked of a limit of 3.
		assertEquals("2/3", text("media_selected_count"));

		host.click("albums_gallery_isselect"); // unticks the first previewed photo
		assertEquals("1/3", text("media_selected_count"));
		host.click("media_send");
		// returnResult checks that the preview is finishing; callerGets later checks the same of
		// the folder, so the folder must finish once it gets the preview's send.
		returnResult(folder, 10021, preview);
		List<ImageEntity> got = callerGets(folder);
		assertEquals(1, got.size());
		assertEquals(kept, got.get(0).getPath());
	}

	/**
	 * Backing out of the preview after an untick returns the smaller selection to the grid, which
	 * frees one of the 2 slots.
	 */
	@Test
	public void untickInThePreviewAndTheGridTakesAnotherPhoto() throws IOException {
		photos("DCIM", 3);
		Activity folder = openFolder(2, "DCIM");
		tick(0);
		tick(1);
		host.click("media_preview");
		Activity preview = open(folder, 10021, AlbumPreGalleryActivity.class);
		host.click("albums_gallery_isselect"); // unticks the first previewed photo
		host.click("albums_gallery_back");
		returnResult(folder, 10021, preview);
		// Lets the folder apply the returned selection before the counter is read.
		host.settle(100);
		assertEquals("1/2", text("media_selected_count"));

		// Cell 2 was never ticked; at 1/2 it takes the freed slot.
		assertTrue(tick(2).isChecked());
		assertEquals("2/2", text("media_selected_count"));
	}

	/**
	 * Eleven photos against a limit of 10: the eleventh tick is undone with a toast, and the count
	 * stays at 10.
	 */
	@Test
	public void thePickerRefusesPhotosOverTheLimit() throws IOException {
		photos("DCIM", 11);
		openFolder(10, "DCIM");
		for (int i = 0; i < 10; i++) {
			tick(i);
		}
		assertEquals("10/10", text("media_selected_count"));

		CheckBox eleventh = tick(10);
		// tick() returns the box after its click, so an unchecked box means the picker reversed
		// the tick.
		assertFalse(eleventh.isChecked());
		assertEquals("最多只能选择10张图片", ShadowToast.getTextOfLatestToast());
		assertEquals("10/10", text("media_selected_count"));

		tick(0); // untick one: the eleventh may now be taken
		assertTrue(tick(10).isChecked());
		// 9 after the untick, plus cell 10, is 10 again.
		assertEquals("10/10", text("media_selected_count"));
	}

	/**
	 * The viewer gets two entries, one by local path and one by image URL, both pointing at files
	 * written here, and opens at position 1.
	 */
	@Test
	public void viewPicturesFullScreenAndSaveOne() throws IOException {
		List<String> files = photos("DCIM", 2);
		ImageEntity local = new ImageEntity();
		local.setPath(files.get(0));
		ImageEntity remote = new ImageEntity();
		remote.setImageUrl(files.get(1));
		caller = Robolectric.buildActivity(Activity.class).setup().get();
		AlbumPreGalleryActivity2.start(caller, new Object[] { local, remote }, 1);
		// start() only asks the caller to start the viewer; the shadow gives back that intent so
		// the screen can be built from it.
		Intent started = shadowOf(caller).getNextStartedActivity();
		host.current = Robolectric.buildActivity(AlbumPreGalleryActivity2.class, started).setup().get();
		// The indicator counts from 1: position 1 of 2 entries reads "2/2".
		assertEquals("2/2", text("viewpager_indicator"));

		assertSavedOnLongPress(host.view("viewpager"));
		press(shownPhoto(host.view("viewpager")), 0); // a tap goes back
		assertTrue(host.current.isFinishing());
	}

	/**
	 * The circle viewer takes plain strings in the datas extra and opens at the position extra.
	 */
	@Test
	public void viewPicturesByUrlInTheCircleViewerAndSaveOne() throws IOException {
		ArrayList<String> urls = new ArrayList<String>(photos("DCIM", 2));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumCircleActivity.class);
		intent.putStringArrayListExtra("datas", urls);
		intent.putExtra("position", 1);
		host.current = Robolectric.buildActivity(AlbumCircleActivity.class, intent).setup().get();
		// Position 1 selects the second of the two pages.
		assertEquals(1, ((android.support.v4.view.ViewPager) host.view("viewpager")).getCurrentItem());

		assertSavedOnLongPress(host.view("viewpager"));
		press(shownPhoto(host.view("viewpager")), 0);
		assertTrue(host.current.isFinishing());
	}

	/** Puts n JPEG photos into the media store, in folder dir (its bucket), and writes their files. */
	private List<String> photos(String dir, int n) throws IOException {
		// The application's resolver is used, so the rows exist before any screen is built.
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		List<String> uris = new ArrayList<String>();
		for (int i = 0; i < n; i++) {
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + i + ".jpg");
			values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
			values.put(MediaStore.Images.Media.RELATIVE_PATH, dir + "/");
			// Reads back the DATA column of the new row to learn where its file belongs, so a real
			// JPEG can be written at that path.
			Cursor row = resolver.query(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values),
					new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			row.moveToFirst();
			File file = new File(row.getString(0));
			row.close();
			// The bucket folder may not exist yet.
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			// Width 80 + i makes each file differ; three photos are 80, 81 and 82 pixels wide.
			Bitmap.createBitmap(80 + i, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			uris.add("file://" + file.getAbsolutePath());
		}
		photoCount += n;
		return uris;
	}

	/** A caller asks for photos as the app's screens do; opens the album list, then one folder. */
	private Activity openFolder(int maxImageCount, String bucket) {
		caller = Robolectric.buildActivity(Activity.class).setup().get();
		// The caller asks with 10051; open() checks that code, and the album list must in turn ask
		// the folder with 10020.
		caller.startActivityForResult(new Intent(caller, LocalAlbumActivity.class).putExtra("maxImageCount", maxImageCount), 10051);
		albums = open(caller, 10051, LocalAlbumActivity.class);
		// Read while the album list is current, before tapping a bucket replaces it.
		albumsText = host.screenText();
		// Taps the first row whose text contains the bucket name.
		shadowOf((ListView) host.view("album_lv")).clickFirstItemContainingText(bucket);
		Activity folder = open(albums, 10020, LocalAlbumPreActivity.class);
		assertEquals(bucket, text("header_title"));
		return folder;
	}

	private CheckBox tick(int cell) {
		GridView grid = (GridView) host.view("media_in_folder_gv");
		// Grid children are counted from the first visible position, so the cell must be on
		// screen; cell minus that offset picks its child view.
		CheckBox box = (CheckBox) grid.getChildAt(cell - grid.getFirstVisiblePosition()).findViewById(R.id.media_cbx);
		box.performClick();
		host.settle(0);
		return box;
	}

	/** The photo in a cell of the folder's grid. */
	private String cell(int cell) {
		// Reads the adapter rather than views, so any cell index works.
		return ((ImageEntity) ((GridView) host.view("media_in_folder_gv")).getAdapter().getItem(cell)).getPath();
	}

	private String text(String idName) {
		return ((TextView) host.view(idName)).getText().toString();
	}

	/** The screen started for a result becomes the current one. */
	private Activity open(Activity from, int requestCode, Class<? extends Activity> type) {
		// Each call takes the next for-result start off the shadow's queue, so calls must follow
		// the order in which the screens were started.
		ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
		assertEquals(requestCode, next.requestCode);
		assertEquals(type.getName(), next.intent.getComponent().getClassName());
		// The screen is built from that exact intent, so its extras reach it; it then becomes
		// host.current.
		host.current = Robolectric.buildActivity(type, next.intent).setup().get();
		host.settle(100);
		return host.current;
	}

	/** Hands a finished screen's result to the screen that started it, as the system does. */
	private void returnResult(Activity to, int requestCode, Activity finished) {
		// A screen hands back only after finishing; the code and intent are the ones it set with
		// setResult.
		assertTrue(finished.isFinishing());
		shadowOf(to).callOnActivityResult(requestCode, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
		host.current = to;
	}

	/** The folder's result goes through the album list back to the caller. */
	@SuppressWarnings("unchecked")
	private List<ImageEntity> callerGets(Activity folder) {
		returnResult(albums, 10020, folder);
		assertTrue(albums.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(albums).getResultCode());
		// The album list is expected to pass the folder's selection on unchanged under
		// selectedAlbumImages.
		return (List<ImageEntity>) shadowOf(albums).getResultIntent().getSerializableExtra("selectedAlbumImages");
	}

	/** The PhotoView of the page the pager shows, once its picture has loaded. */
	private ImageView shownPhoto(View pager) {
		// Polls up to 100 rounds of 50 ms, about 5 s, until a page's PhotoView holds a bitmap.
		for (int tries = 0; tries < 100; tries++) {
			host.settle(50);
			ViewGroup group = (ViewGroup) pager;
			for (int i = 0; i < group.getChildCount(); i++) {
				View page = group.getChildAt(i);
				ImageView photo = (ImageView) page.findViewById(R.id.photoview);
				// The page on screen is the one whose left edge equals the pager's scroll offset.
				if (page.getLeft() == pager.getScrollX() && photo.getDrawable() instanceof BitmapDrawable) {
					return photo;
				}
			}
		}
		throw new AssertionError("no picture shown");
	}

	/** A finger on the photo, held for holdMillis, then lifted; a tap counts once no second one can follow. */
	private void press(View photo, long holdMillis) {
		long down = SystemClock.uptimeMillis();
		// Both events carry the same down time, so they form one gesture.
		photo.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// A hold longer than the long-press timeout lets the long press fire while the looper
		// runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
		photo.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
		// The extra 100 ms past the double-tap timeout lets a single tap be reported.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
	}

	private void assertSavedOnLongPress(View pager) {
		ShadowContentResolver resolver = shadowOf(host.current.getContentResolver());
		// The saved picture should take the next row id, for example .../3 after two photos.
		Uri saved = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + (photoCount + 1));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Writes to that uri land in bytes, so a non-empty buffer proves picture data was written.
		resolver.registerOutputStream(saved, bytes);

		// The long press opens the dialog whose btn_saveto is clicked below.
		press(shownPhoto(pager), ViewConfiguration.getLongPressTimeout() + 100);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_saveto).performClick();
		host.settle(0);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
		assertTrue(bytes.size() > 0);
		// The toast names the uri the picture was saved to.
		assertEquals("图片已保存到" + saved, ShadowToast.getTextOfLatestToast());
	}
}
