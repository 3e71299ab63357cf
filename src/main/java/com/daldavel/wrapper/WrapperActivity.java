/*
 * Abstract Android Activity base that holds the shared state for an OpenGL-based game wrapper: a
 * GLSurfaceView and its renderer, sensor, gyro and audio handles, and singleton helpers fetched
 * when each instance is constructed. It also reserves a fixed pool of parallel per-slot arrays,
 * each sized by MAX_NUM_OF_EDITTEXT, as storage for native-style text-input boxes. Concrete
 * subclasses must implement every abstract method: the progress and download views, the skin and
 * background calls, and the Uic... getter/setter pairs keyed by an int id. The only concrete logic
 * here is the getGyroManager getter.
 */
package com.daldavel.wrapper;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.daldavel.module.ModuleManager;
import com.daldavel.wrapper.module.Notice;

public abstract class WrapperActivity extends Activity {	
	
	protected GLSurfaceView wrapperView;
	protected WrapperRenderer wrapperRenderer;
	/**
	 * Both sensor fields start as null, so a subclass must assign them before using them.
	 */
	protected SensorManager sensorManager = null;
	protected Sensor accelerometer_sensor = null;
	
	protected GyroManager gyroManager = null;
	
    /**
     * Returns null until a subclass assigns gyroManager, because the field initializer is null.
     */
    public GyroManager getGyroManager() {
		return gyroManager;
	}
    
    /**
     * These initializers run on every construction, but each getInstance call hands back a shared
     * object, so every activity instance works with the same helpers.
     */
    protected SoundManager soundManager =  SoundManager.getInstance();
    protected WrapperData wrapperData = WrapperData.getInstance();
    protected WrapperUserDefined wrapperUserDefined = WrapperUserDefined.getInstance();
    protected WrapperJinterface wrapperJinterface = WrapperJinterface.getInstance();	
    
    
    protected AudioManager audioManager = null;
	protected int previousMediaVolInGame;
	protected int previousMediaVolOutOfGame;
	/**
	 * Static, so the value is shared by all instances of any subclass rather than kept per
	 * activity.
	 */
	protected static String resMsg = null;
    /**
     * Public static flags that other classes can read and write without holding a reference to the
     * activity.
     */
    public static boolean isGoingtostartActivity = false;
    public static boolean FOCUS_CHANGED = false;
    
    protected WrapperEventHandler wrapperEventHandler = WrapperEventHandler.getInstance();
    
    protected Notice wrapperNotice = null;
    
    protected WrapperProtection wrapperProtection = null; 
    protected ModuleManager mModuleManager = ModuleManager.getInstance(); 
  
   
    // text input UI
    final protected int MAX_NUM_OF_EDITTEXT = 32;
    protected EditText g_focusededitText = null;
    protected EditText g_editText[] = new EditText[MAX_NUM_OF_EDITTEXT];
    protected TextWatcher g_TextWatcher[] = new TextWatcher[MAX_NUM_OF_EDITTEXT];
    protected String g_Text[] = new String[MAX_NUM_OF_EDITTEXT];
    protected FrameLayout g_frameLayout[] = new FrameLayout[MAX_NUM_OF_EDITTEXT];
    protected boolean g_checkflag[] = new boolean[MAX_NUM_OF_EDITTEXT];
    /**
     * Only the outer array is allocated, so each slot's inner frame array is null until something
     * stores one.
     */
    protected int g_frameData[][] = new int[MAX_NUM_OF_EDITTEXT][];
    protected int g_TextSize[] = new int[MAX_NUM_OF_EDITTEXT]; 
    protected int g_BackColor[] = new int[MAX_NUM_OF_EDITTEXT];
    protected int g_TextColor[] = new int[MAX_NUM_OF_EDITTEXT];
    /**
     * Seven consecutive char codes from 0x10 to 0x16 that name dialog kinds; as chars they widen
     * to int when compared with int values.
     */
    public static final char Dialog_type_License = 0x10;
    public static final char Dialog_type_sdcard_notice = 0x11;
    public static final char Dialog_type_sdcard_error = 0x12;
    public static final char Dialog_type_wifi_notice = 0x13;
    public static final char Dialog_type_wifi_not_active = 0x14;
    public static final char Dialog_type_wifi_re_check = 0x15;
    public static final char Dialog_type_download_error = 0x16;
    protected int g_keyboardType[] = new int[MAX_NUM_OF_EDITTEXT];
    protected int g_capitalizeType[] = new int[MAX_NUM_OF_EDITTEXT];
    protected int g_userInputCB[] = new int[MAX_NUM_OF_EDITTEXT];
    protected boolean g_isSecure[] = new boolean[MAX_NUM_OF_EDITTEXT];
    protected boolean g_isFocus[] = new boolean[MAX_NUM_OF_EDITTEXT];
    protected boolean g_justSecureChanged = false;
    protected boolean g_justkeyboardChanged = false;
    protected String g_Hint[] = new String[MAX_NUM_OF_EDITTEXT];
    protected int g_returnKeyType[] = new int[MAX_NUM_OF_EDITTEXT];
    protected boolean g_isSingleLine[] = new boolean[MAX_NUM_OF_EDITTEXT];
    /**
     * Defaults to -1, the same value WrapperUserDefined.getArmType returns when a package name
     * matches none of its market cases.
     */
    protected int ArmType = -1;
    protected String ArmID = null;
    protected boolean IsMultiTouch = true;
    public String TextEncodingType = "UTF-8";

    public boolean isExitAppIfCracked = false;
	
    /**
     * The progress, skin, background, download-view and input-control hooks are left entirely to
     * subclasses; nothing in this class calls them.
     */
    public abstract void InitializeProgressStatus(String title);
	
	public abstract void ProgressBarStatus(int totalsize, int downloadSize);
	
	public abstract void setSkinProperty(int a);
	public abstract void setBackgroundImageProperty(int a);
	public abstract void initializeBackgroundImage();
	public abstract void dismissBackgroundImage();
	public abstract void setEditTextInputType(int a);
	public abstract void initializeDownloadView();
	public abstract void showDownloadView(boolean visible);
	public abstract void showInputControls(boolean visible);
	
	/////// _text
	public abstract int UicCreateTextInput(int id, int bottom, int top,
			int left, int right,int isCropped);  // rect;
	public abstract int UicDestroyTextInput(int id);
	
	/**
	 * The frame is exchanged as a whole int array in both directions rather than as separate
	 * coordinates.
	 */
	public abstract int[] UicGetTextInputProperty_FRAME(int id);
	public abstract int UicSetTextInputProperty_FRAME(int id,int[] frame);  // rect;
	
	public abstract int UicGetTextInputProperty_TEXT_SIZE(int id);
	public abstract int UicSetTextInputProperty_TEXT_SIZE(int id,int TEXT_SIZE);
	
	public abstract int UicGetTextInputProperty_BACK_COLOR(int id);
	public abstract int UicSetTextInputProperty_BACK_COLOR(int id,int BACK_COLOR);
	
	public abstract int UicGetTextInputProperty_TEXT_COLOR(int id);
	public abstract int UicSetTextInputProperty_TEXT_COLOR(int id,int TEXT_COLOR);
	
	/**
	 * Text and placeholder getters return Object instead of String, so callers must cast the
	 * result.
	 */
	public abstract Object UicGetTextInputProperty_TEXT(int id);
	public abstract int UicSetTextInputProperty_TEXT(int id,String Property_Text);
	/**
	 * The focus and secure setters take a boolean, while their matching getters return an int.
	 */
	public abstract int UicSetTextInputProperty_FOCUS(int id,boolean isFocus);
	public abstract int UicGetTextInputProperty_TEXT_LENGTH(int id);
	
	public abstract int UicSetTextInputProperty_PLACEHOLDER(int id, String placehold);      //placehold  HINT
	public abstract Object UicGetTextInputProperty_PLACEHOLDER(int id);
	
	public abstract int UicGetTextInputProperty_TEXT_ALIGNMENT_HORIZONTAL(int id);
	public abstract int UicGetTextInputProperty_TEXT_ALIGNMENT_VERTICAL(int id);	
	public abstract int UicSetTextInputProperty_TEXT_ALIGNMENT_HORIZONTAL(int id,int a);
	public abstract int UicSetTextInputProperty_TEXT_ALIGNMENT_VERTICAL(int id, int a);	
	
	
	public abstract int UicGetTextInputProperty_RETURN_KEY_TYPE(int id);
	public abstract int UicSetTextInputProperty_RETURN_KEY_TYPE(int id, int RETURN_KEY_TYPE);
	
	public abstract int UicGetTextInputProperty_KEYBOARD_TYPE(int id);
	public abstract int UicSetTextInputProperty_KEYBOARD_TYPE(int id, int KEYBOARD_TYPE);	
	public abstract int UicGetTextInputProperty_KEYBOARD_CAPITALIZATION(int id);
	public abstract int UicSetTextInputProperty_KEYBOARD_CAPITALIZATION(int id, int KEYBOARD_CAPITALIZATION);
	
	public abstract int UicGetTextInputProperty_SECURE(int id);
	public abstract int UicSetTextInputProperty_SECURE(int id,boolean a);
	public abstract int UicGetTextInputProperty_FOCUS(int id);
	
	public abstract void InitializeExitButton();
	 
}
