/*
 * Draws an animated radar screen: the activity measures the display, reads its settings, loads ads
 * and ghost bitmaps, then adds a Radar surface whose RadarThread redraws it in a loop. The
 * orientation sensor stores the compass heading in valorBrujula, and each frame rotates the grid
 * and ghosts against that heading. Ghost positions come from fixed tables indexed by the current
 * second, and how many are made depends on the clock. The thread moves them once a second and
 * calls crearFantasmas again ten seconds after the list empties. Each frame the sweep advances
 * three degrees; a ghost it passes turns fully opaque, fades out and sets the amplitude of the
 * scrolling trace at the bottom.
 */
package welrilio.ghostdetector;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

/**
 * <p>
 * Actividad principal que muestra el radar de fantasmas
 */

@SuppressLint("NewApi")
public class WelriLioActivity extends Activity implements SensorListener {

//	Valores del Radar
    private static float valorBrujula;

    /**
     * These values serve both as managed dialog ids for showDialog and onCreateDialog and as menu
     * item ids in onCreateOptionsMenu, so DIALOG_INFO_MENU picks both a menu entry and the dialog
     * it opens.
     */
    private static final int DIALOG_INFO = 0;
    private static final int DIALOG_INFO_MENU = 1;
    private static final int RATE_MENU = 2;
    private static final String MY_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Ad unit given to the interstitial in onCreate.
     */
    private static final String MY_AD_UNIT_ID_GRANDE = "ca-app-pub-0000000000000000/1111111111";

    private static final int PLUS_ONE_REQUEST_CODE = 0;

    /**
     * Its colour is reset to each visible ghost's alpha before that ghost's bitmap is drawn, so
     * the bitmap fades with the ghost.
     */
    private Paint mPaint = new Paint();
    /**
     * Stroke green used for the grid, the sweep line, the bottom trace and the four number
     * readouts.
     */
    private Paint verde = new Paint(); 					// green
    private Paint azul = new Paint();
    /**
     * Its alpha is set per ghost just before drawing the line from that ghost to the radar centre.
     */
    private Paint pBlanco = new Paint(); 					// blanco
    private Paint iPaint = new Paint();
    /**
     * Red, centred text for each ghost's distance label.
     */
    private Paint pRojo = new Paint();
    /**
     * Created on the main thread by crearHandler, so its callback runs there even though
     * mostrarSalir is the only sender.
     */
    Handler manejador;

    /**
     * Source image decoded once in onCreate; the three fields below are square copies at three
     * sizes, chosen per ghost by getTamanio.
     */
    Bitmap fantasma;
    Bitmap fantasmaC;
    Bitmap fantasmaM;
    Bitmap fantasmaG;
    /**
     * Sweep angle in degrees, 0 to 357 in steps of 3, advanced once per frame by pintarBarrido and
     * compared with ghost bearings in pintarFantasmas.
     */
    int anguloBarrido = 0;

    /**
     * Flipped every frame by pintarSensor so the trace samples alternate above and below the
     * baseline.
     */
    boolean esPositivo = true;

    private SensorManager mSensorManager;
    /**
     * Set by cargarConfiguracion from stored preferences; when true onCreate opens the help
     * dialog.
     */
    private boolean mostrarAyuda;

    private AdView adView;
    int anchoPantalla;
    int altoPantalla;

    /**
     * Holds zero to three ghosts. Its order matters: actualizarFantasmas gives index 0, 1 and 2
     * different movement offsets. After the thread starts, only that thread changes it.
     */
    ArrayList<Fantasma> fantasmas;
    /**
     * Static, so it outlives the activity until the process dies; once true, any later Radar built
     * in the same process registers no callback and creates no thread.
     */
    public static boolean appEjecutada;

    /**
     * Static so that displayInterstitial, which is static, can reach it.
     */
    public static InterstitialAd interstitial;
    /**
     * Reset to true in each onCreate and cleared by the first back press, so the interstitial is
     * requested at most once per activity creation.
     */
    static boolean mostrarPubli;

    /**
     * Frame counter for pintarFPS: fps counts the current second, fpsAux keeps the last finished
     * second's count and tFPSAnterior marks when that second began.
     */
    int fps;
    long tFPSAnterior;
    int fpsAux;
    /**
     * Replaced once a second by the drawing thread and shown as text in pintarSensor; ran1 is the
     * square root of a uniform draw, so it leans toward 1.
     */
    public static double ran1;
    public static double ran2;

    /**
     * Vertical offsets of the bottom trace, oldest first. pintarSensor appends one and drops one
     * per frame, so the size fixed in onCreate never changes.
     */
    ArrayList<Integer> datos;
    /**
     * Horizontal span of the trace, starting at posXSensor0; intervaloSensor is the pixel gap
     * between neighbouring samples.
     */
    public int anchoSensor;
    public int posXSensor0;
    public int intervaloSensor;

    /**
     * Ghost coordinate bounds relative to the radar centre. For a width of 1080, max is 540 and
     * min is 90; a ghost whose x or y magnitude reaches max is removed.
     */
    int max;
    int min;

    /**
     * Recomputed each frame by pintarSensor: whether any ghost is visible, and the alpha of the
     * last visible one in list order.
     */
    public boolean tirarPulso;
    public float transparenciaPulso;


    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: screen size, the sample list, max and min and the bitmaps must all
        // exist before the Radar is built, because its constructor creates the thread, which calls
        // crearFantasmas at once.
        super.onCreate(savedInstanceState);
        // Window flags and requestWindowFeature have to be applied before setContentView, which
        // comes later in this method.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // All drawing sizes below scale from the display width and height read here.
        final DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        anchoPantalla = metrics.widthPixels;
        altoPantalla = metrics.heightPixels;

        // Arms the one-time interstitial for mostrarSalir.
        mostrarPubli = true;

        // The trace starts at the left edge and spans the full width.
        posXSensor0 = 0;
        anchoSensor = anchoPantalla;

        datos = new ArrayList<Integer>();
        // One sample per 3 pixels of width. A width of 1080 gives 360 samples, and intervaloSensor
        // = 1080/360 = 3. A width below 3 leaves datos empty, and the division throws
        // ArithmeticException.
        for (int i = 0; i < anchoPantalla / 3; i++) {
            datos.add(Integer.valueOf(0));
        }
        intervaloSensor = (posXSensor0 + anchoSensor) / datos.size();
        System.out.println("GHOST RADAR---------------------------:ancho Pantalla:" + anchoPantalla);

        // Ghosts are placed in a square of half-width max around the centre, and min pushes small
        // coordinates away from it.
        max = anchoPantalla / 2;
        min = anchoPantalla / 12;

        System.out.println("GHOST RADAR---------------------------:max:" + max);

        // Must run before the mostrarAyuda check further down.
        cargarConfiguracion();

        // Only fetched here; the listener is registered in onResume and removed in onStop.
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        // cargamos nuestro layout de la aplicación
        setContentView(R.layout.main);
        // The completion callback only logs; the banner request below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                System.out.println("---onInitializationComplete");
            }
        });
        // recuperamos el banner
        adView = findViewById(R.id.adView);

        // lanzamos la primera solicitud de un anuncio
        AdRequest request = new AdRequest.Builder().build();

        // The same request object is reused for the interstitial at the end of onCreate.
        adView.loadAd(request);


        final LinearLayout contenedor = findViewById(R.id.contenedor);

        // Text size is a twentieth of the width, 54 pixels for a width of 1080.
        verde.setColor(Color.GREEN);
        verde.setTextSize(anchoPantalla / 20);
        verde.setTextAlign(Paint.Align.CENTER);
        verde.setStyle(Paint.Style.STROKE);
        azul.setColor(Color.BLUE);
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        iPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        pBlanco.setColor(Color.WHITE);
        pBlanco.setFlags(Paint.ANTI_ALIAS_FLAG);
        pRojo.setColor(Color.RED);
        pRojo.setFlags(Paint.ANTI_ALIAS_FLAG);
        pRojo.setTextSize(anchoPantalla / 20);
        pRojo.setTextAlign(Paint.Align.CENTER);

        fantasma = BitmapFactory.decodeResource(getResources(), R.drawable.fantasma2);
        // For a width of 1080 the small, medium and large ghosts are 90, 108 and 135 pixels
        // square.
        fantasmaC = Bitmap.createScaledBitmap(fantasma, anchoPantalla / 12, anchoPantalla / 12, true);
        fantasmaM = Bitmap.createScaledBitmap(fantasma, anchoPantalla / 10, anchoPantalla / 10, true);
        fantasmaG = Bitmap.createScaledBitmap(fantasma, anchoPantalla / 8, anchoPantalla / 8, true);
        anguloBarrido = 0;

        // Adding the view leads to surfaceCreated, which starts the drawing thread.
        contenedor.addView(new Radar(this.getApplicationContext()));

        // A managed dialog; its negative button stores the setting that turns this off for later
        // launches.
        if (mostrarAyuda) {
            showDialog(DIALOG_INFO);
        }

        // Must exist before any back press, since mostrarSalir sends its message through it.
        crearHandler();
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(MY_AD_UNIT_ID_GRANDE);
        // A VerifyError while loading is swallowed; the ad then never reports isLoaded, so
        // displayInterstitial shows nothing.
        try {
            interstitial.loadAd(request);
        } catch (VerifyError e) {
        }

    }

    /**
     * Builds the main-thread handler that turns mostrarSalir's message into an interstitial
     * display.
     */
    @SuppressLint("NewApi")
    private void crearHandler() {
        manejador = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The message's content is ignored; any message shows the ad, and only on platform
                // levels above FROYO.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
                    displayInterstitial();
                }

                // Returning false leaves the message to the Handler's own handleMessage as well.
                return false;
            }
        });
    }

    /**
     * Shows the interstitial only once it has finished loading; before that, or if it was never
     * created, the call just logs.
     */
    public static void displayInterstitial() {
        System.out.println("PUBLICIDAD GRANDE...");
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // The first dialog adds a never-show-again button; the menu version has only OK. Any other
        // id returns null.
        switch (id) {
            case DIALOG_INFO:
                return new AlertDialog.Builder(this).setIcon(R.mipmap.ic_launcher).setTitle(R.string.alert_info).setMessage(R.string.alert_mensage).setPositiveButton(R.string.alert_ok, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setNegativeButton(R.string.alert_no_mostrar_mas, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // Only this button persists the choice; OK closes the dialog and the help
                        // shows again on the next launch.
                        sacarAyuda();
                    }
                }).create();
            case DIALOG_INFO_MENU:
                return new AlertDialog.Builder(this).setIcon(R.mipmap.ic_launcher).setTitle(R.string.alert_info).setMessage(R.string.alert_mensage).setPositiveButton(R.string.alert_ok, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item ids reuse DIALOG_INFO_MENU and RATE_MENU so onOptionsItemSelected can switch on
        // them.
        super.onCreateOptionsMenu(menu);

        menu.add(Menu.NONE, DIALOG_INFO_MENU, Menu.NONE, getString(R.string.alert_info));
        menu.add(Menu.NONE, RATE_MENU, Menu.NONE, getString(R.string.rate_menu));

        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case DIALOG_INFO_MENU:
                showDialog(DIALOG_INFO_MENU);
                return true;
            case RATE_MENU:
                // Opens the app's store listing through a generic view intent.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=welrilio.ghostdetector"));
                // The activity is finished before the store intent is started, so returning from
                // the store does not land back on this radar.
                this.finish();
                startActivity(browserIntent);
                return true;
        }
        // Unknown ids fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the help flag from the private PERFIL_GHOST preferences; a missing key defaults to
     * "1", so a first launch shows the help.
     */
    private void cargarConfiguracion() {
        SharedPreferences perfil = getSharedPreferences("PERFIL_GHOST", MODE_PRIVATE);
        String ayuda = perfil.getString("ayuda_ghost", "1");
        System.out.println("GHOST RADAR---------------------------:AYUDA:" + ayuda);
        if (ayuda.equals("1")) {
            mostrarAyuda = true;
        } else {
            mostrarAyuda = false;
        }
    }

    /**
     * Writes "0" under the same key cargarConfiguracion reads, which makes mostrarAyuda false on
     * every later launch.
     */
    public void sacarAyuda() {
        SharedPreferences perfil = getSharedPreferences("PERFIL_GHOST", MODE_PRIVATE);
        SharedPreferences.Editor editor = perfil.edit();
        editor.putString("ayuda_ghost", "0");
        // commit writes synchronously, so the value is stored before the dialog closes.
        editor.commit();
    }

    /**
     * {@inheritDoc}
     */
    public void onSensorChanged(int sensor, float[] values) {
        // Only orientation events are used; values[0] is the azimuth in degrees, which the drawing
        // code uses as the compass heading.
        synchronized (this) {
            if (sensor == SensorManager.SENSOR_ORIENTATION) {
                valorBrujula = values[0];
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public void onAccuracyChanged(int sensor, int accuracy) {

    }

    /**
     * Rebuilds the ghost list from the local time of day. Called from the thread's constructor and
     * again by run after a ten-second empty period.
     */
    private void crearFantasmas() {
        if (fantasmas == null) {
            fantasmas = new ArrayList<>();
        }

        // Empties the list in place so the same list object is reused.
        fantasmas.removeAll(fantasmas);

        Date fecha = new Date();
        // These Date getters report local time: hours 0 to 23, minutes and seconds from 0 upward.
        int hora = fecha.getHours();
        int minuto = fecha.getMinutes();
        int segundo = fecha.getSeconds();


        //Sin fantasmas cuando minuto % 3 == 1 y el segundo está por debajo de treinta
        if (minuto % 3 == 1 && segundo < 30) {
        } else {
            //Fuera de las 9-21h aparecen más fantasmas
            if (hora > 21 || hora < 9) {
                // Worked by hour: 0:00 to 2:59 gives three ghosts; 3:00 to 8:59 and 22:00 to 23:59
                // give two; 9:00 to 21:59 gives one. At 14:01:20 the minute gives 1 mod 3 and the
                // second is below 30, so the list stays empty.
                if (hora > 23 || hora < 3) {
                    fantasmas.add(dameFantasma1(segundo));
                    fantasmas.add(dameFantasma2(segundo));
                    fantasmas.add(dameFantasma3(segundo));
                } else {
                    fantasmas.add(dameFantasma1(segundo));
                    fantasmas.add(dameFantasma2(segundo));
                }
            } else {
                // The second is used as an index into the position tables, so all ghosts made in
                // one call share that index.
                fantasmas.add(dameFantasma1(segundo));

            }
        }
    }

    /**
     * Position tables for the first ghost, indexed by the current second; values are fractions of
     * max, mostly between -1 and 1, giving both sign and magnitude.
     */
    static final float relX1[] = {0.40660107f, -0.31744778f, 0.9588323f, 0.2829554f, 0.1506002f, 0.42589074f, -0.90780622f, 0.73662347f, -0.49413389f, 0.13864309f,
            0.8760873f, -0.7417692f, 0.29360092f, 0.057202935f, 0.15946478f, -0.26060927f, 0.76259094f, 0.50326014f, 0.982309f, 0.6386857f, 0.65821797f, 0.077254474f,
            0.727984f, 0.21844411f, 0.95302176f, 0.5241602f, 0.37411863f, 0.11407113f, -0.5124108f, -0.44057012f, 0.81884354f, 0.58172894f, -0.6012612f, -0.11165565f,
            0.8490999f, 0.6958334f, 0.61920565f, 0.45259506f, 0.29856908f, 0.20004028f, 0.7772703f, 0.41429746f, -0.7838276f, 0.27657807f, 0.18302304f,
            0.71514684f, 0.006705582f, -0.92868733f, 0.691931f, 0.26091957f, -0.11087793f, 0.93682855f, 0.19504797f, 0.29977566f, 0.78169113f, 0.5187771f,
            0.2762875f, 0.3125323f, 0.049976528f, 0.5987268f};
    static final float relY1[] = {0.59280175f, 0.83934045f, 0.9806748f, 0.90552324f, -0.009892583f, 0.104730666f, -0.749727f, -0.32014883f, -0.4273848f, 0.42090207f,
            0.15834635f, -0.72590154f, 0.85607034f, 0.59387296f, 0.07005519f, 0.83007395f, 0.67891455f, 0.5084484f, 0.99148166f, 0.7334862f, 0.47379702f, 0.9506099f,
            -0.9013437f, 0.73016095f, 0.2987911f, 0.056659937f, 0.69332874f, 0.17488587f, 0.93239635f, 0.53711635f, 0.2774272f, 0.40437108f, 0.6060761f, 0.808985f,
            0.72774184f, 0.2264986f, 0.053524196f, 0.44621664f, -0.57065225f, 0.30773818f, -0.9328827f, 0.76528317f, -0.50272745f, 0.0014842153f, 0.5514383f, 0.19782507f,
            0.32226068f, -0.059346616f, 0.8186059f, -0.30199748f, 0.17868638f, 0.66136134f, 0.77074724f, 0.24728787f, 0.3113528f, 0.8882245f, 0.16629565f, 0.32491565f,
            0.4145077f, 0.0179348f};


    static final float relX2[] = {0.07779759f, 0.44960195f, 0.5617257f, 0.30382818f, -0.5896537f, 0.3303228f, 0.4346922f, 0.933449f, 0.7626245f, 0.65400475f, 0.39144903f,
            0.024892926f, 0.50895834f, -0.2668271f, 0.112801135f, 0.85275364f, 0.6131307f, 0.18211925f, 0.9396297f, 0.7713135f, 0.37352526f,
            0.5764341f, 0.055482924f, 0.81263506f, 0.6418106f, 0.12408441f, 0.78368604f, 0.70826215f, 0.9998208f, -0.85013753f, 0.32017314f,
            0.077325284f, -0.8147695f, 0.759283f, 0.58630854f, 0.15959698f, 0.91710746f, 0.65491f, -0.24647301f, 0.9864256f, 0.09079492f,
            0.62384987f, 0.4530254f, 0.024163902f, -0.692093f, 0.40436846f, 0.9063502f, 0.8247487f, 0.30666417f, 0.06739956f, 0.16890234f,
            0.684041f, -0.44441807f, 0.36353326f, -0.86264837f, 0.5997343f, -0.16836447f, 0.81685805f, 0.6460336f, -0.23437166f};
    static final float relY2[] = {0.9811978f, -0.91679513f, 0.24561965f, -0.04836744f, -0.8035559f, -0.7077649f, 0.9811351f, -0.02504778f, 0.8633828f, 0.59368944f,
            0.7350238f, 0.24950367f, 0.18406934f, 0.44816577f, 0.16138738f, 0.3018968f, 0.86847734f, 0.91856754f, 0.09976202f, 0.2045322f, 0.6438498f,
            0.048825562f, 0.11463928f, -0.35464197f, 0.6082182f, 0.21586263f, 0.03818643f, 0.20468956f, 0.7195278f, 0.9734623f, 0.7622045f, 0.36913234f,
            -0.6562901f, 0.80013275f, 0.4074189f, 0.38615954f, -0.63973576f, 0.9645755f, -0.9353779f, 0.18859577f, 0.42895675f, 0.6857579f, 0.47163355f,
            0.9861134f, -0.3685857f, 0.49048448f, 0.2826665f, 0.26427376f, 0.5207166f, 0.65492725f, 0.9478182f, 0.20390272f, -0.7187409f, 0.69533163f,
            0.4869405f, 0.08813506f, 0.3781594f, 0.5227187f, 0.78027934f, 0.2936414f};

    static final float relX3[] = {0.7553125f, 0.36441803f, -0.43050408f, 0.44493377f, -0.9289992f, 0.6668018f, 0.9609548f, 0.119975924f, -0.94489396f, 0.016799271f, 0.8639913f,
            0.045271814f, 0.94912255f, -0.013545752f, -0.23091608f, 0.30366683f, 0.8549254f, 0.112572014f, -0.29421085f, 0.103506446f, 0.3768766f, -0.06068629f,
            0.12475121f, 0.120419145f, 0.21646106f, 0.8318598f, -0.8536856f, -0.105598986f, 0.15527308f, 0.94235253f, 0.87244695f, 0.12651032f, 0.05087155f,
            0.19054312f, 0.019145489f, 0.46383792f, 0.3121332f, 0.83795065f, -0.115305126f, 0.38903356f, 0.086173356f, -0.29038668f, 0.26272035f, 0.29196984f,
            0.57219094f, 0.45346713f, -0.6362238f, 0.6318918f, -0.18386698f, -0.4357804f, 0.07951772f, 0.516327f, 0.07045215f, 0.32523215f, 0.24959344f, 0.5036568f,
            0.055631995f, -0.65754324f, 0.8749136f, 0.31616622f};

    static final float relY3[] = {-0.1875388f, 0.43576556f, 0.16386485f, 0.32360262f, 0.4904641f, 0.09810859f, 0.62230563f, 0.525798f, 0.85833466f, 0.10967487f,
            -0.016836524f, 0.9013804f, 0.34265822f, 0.502396f, 0.21633428f, -0.14535373f, 0.49222338f, 0.30729538f, 0.5562562f, -0.21598625f, 0.93838084f, 0.91524386f,
            -0.7961618f, 0.3311522f, 0.050107002f, 0.377541f, 0.6149776f, -0.58798504f, -0.65849984f, 0.5598422f, 0.18978888f, 0.7958712f, 0.23805535f, 0.36145842f,
            0.35202384f, 0.5193725f, 0.5099379f, 0.39304852f, -0.2994935f, 0.19468921f, -0.6340068f, 0.3712362f, -0.81342036f, -0.6939799f, 0.87960315f, 0.9486418f,
            0.22599632f, 0.6979639f, -0.070231795f, 0.31955093f, 0.035639167f, 0.38788366f, 0.012240589f, 0.61961275f, 0.36928248f, 0.6652271f, 0.6375607f, 0.7868643f,
            0.0365417f, 0.9626946f};


    /**
     * Scales the table entries by max. For a width of 1080 (max 540, min 90), 0.1 gives 54, which
     * is below min and becomes 144; -0.5 gives -270, which becomes -180, so negative values are
     * only shifted by min.
     */
    private Fantasma dameFantasma1(int segundo) {
        float posX = relX1[segundo] * max;
        if (posX < min) {
            posX = posX + min;
        }
        float posY = relY1[segundo] * max;
        if (posY < min) {
            posY = posY + min;
        }

        // The constructor gets 1 when the x fraction is at least 0.66666, otherwise 0, plus the
        // raw fraction itself.
        int tipo = 0;
        if (relX1[segundo] >= 0.66666f) {
            tipo = 1;
        }
        return new Fantasma(posX, posY, tipo, relX1[segundo]);
    }

    /**
     * Same rule as dameFantasma1 but reading the second pair of tables.
     */
    private Fantasma dameFantasma2(int segundo) {
        float posX = relX2[segundo] * max;
        if (posX < min) {
            posX = posX + min;
        }
        float posY = relY2[segundo] * max;
        if (posY < min) {
            posY = posY + min;
        }

        int tipo = 0;
        if (relX2[segundo] >= 0.66666f) {
            tipo = 1;
        }
        return new Fantasma(posX, posY, tipo, relX2[segundo]);
    }

    /**
     * Same rule again, reading the third pair of tables.
     */
    private Fantasma dameFantasma3(int segundo) {
        float posX = relX3[segundo] * max;
        if (posX < min) {
            posX = posX + min;
        }
        float posY = relY3[segundo] * max;
        if (posY < min) {
            posY = posY + min;
        }


        int tipo = 0;
        if (relX3[segundo] >= 0.66666f) {
            tipo = 1;
        }
        return new Fantasma(posX, posY, tipo, relX3[segundo]);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onResume() {
        // SENSOR_DELAY_FASTEST asks for orientation updates as often as the device delivers them.
        super.onResume();

        mSensorManager.registerListener(this, SensorManager.SENSOR_ORIENTATION,
                SensorManager.SENSOR_DELAY_FASTEST);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onStop() {
        // Stops compass updates; valorBrujula keeps its last value until registration in onResume.
        mSensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Ending the process also clears static fields such as appEjecutada and interstitial, so
        // the next launch starts the radar thread again.
        super.onDestroy();
        // terminamos el proceso
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity directly; it opens the confirmation dialog built in
        // mostrarSalir.
        mostrarSalir();
    }

    private void mostrarSalir() {
        // On the first back press after onCreate, the handler is asked to show the interstitial
        // before the dialog is built; later presses only show the dialog.
        if (mostrarPubli) {
            mostrarPubli = false;
            manejador.sendEmptyMessage(0);
        }

        AlertDialog dialogo = new AlertDialog.Builder(this).setIcon(R.mipmap.ic_launcher).setTitle("Are you sure?").setMessage("Do you really want to quit?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Only the Yes button closes the activity; No just dismisses the dialog.
                WelriLioActivity.this.finish();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

            }
        }).create();
        dialogo.show();
    }

    /**
     * Drawing thread bound to one surface holder and its Radar. It owns the frame loop and, after
     * start, is the only thread changing the ghost list.
     */
    class RadarThread extends Thread {

        /**
         * The loop in run continues only while this is true; setRunning sets it.
         */
        private boolean _run = false;
        private SurfaceHolder _surfaceHolder;
        private Radar _radar;

        /**
         * Runs on the thread building the Radar, so the first ghost list is ready before the loop
         * starts.
         */
        public RadarThread(SurfaceHolder surfaceHolder, Radar radar) {

            _surfaceHolder = surfaceHolder;
            _radar = radar;
            crearFantasmas();
        }

        public void setRunning(boolean run) {
            _run = run;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void run() {
            // Loop per frame: lock the canvas, draw, once a second refresh ran1 and ran2 and maybe
            // move ghosts, run the empty-list countdown, then post the canvas.
            long actualInicial;
            long actual;
            long inicio;
            Canvas c;
            inicio = System.currentTimeMillis();
            Random rnd = new Random();
            boolean primerosSegundos = true;
            actual = inicio;
            long inicioCuentaAtras = actual;
            boolean cuentaAtrasActiva = false;
            // There is no sleep, so the frame rate is whatever locking and drawing allow.
            while (_run) {
                c = null;
                try {
                    // lockCanvas can return null when no surface is ready; the drawing methods
                    // check for that and pintarSensor catches the resulting exception.
                    c = _surfaceHolder.lockCanvas(null);
                    // The holder lock is held while drawing and while the ghost list changes.
                    synchronized (_surfaceHolder) {
                        if (primerosSegundos) {
                            // Clears primerosSegundos after the first 5 seconds of running.
                            if ((System.currentTimeMillis() - inicio) > 5000) {
                                primerosSegundos = false;
                            }

                        }
                        // Draws the whole frame in one call; see ejecutandoRadar for the required
                        // order.
                        this._radar.ejecutandoRadar(c);

                        actualInicial = System.currentTimeMillis();
                        // actual marks the last one-second tick; frames between ticks only draw.
                        if ((actualInicial - actual) >= 1000) {
                            ran1 = Math.sqrt(Math.random());
                            ran2 = Math.random();
                            // On each tick there is a one-in-two chance that the ghosts move, so
                            // their movement is irregular.
                            if (rnd.nextBoolean()) {
                                actualizarFantasmas();
                            }

                            actual = actualInicial;
                        }

                        // The countdown starts on the first frame that finds the list empty and is
                        // not restarted while it runs.
                        if (fantasmas.size() == 0 && !cuentaAtrasActiva) {
                            inicioCuentaAtras = System.currentTimeMillis();
                            cuentaAtrasActiva = true;
                        }

                        // After more than 10000 ms the list is rebuilt; if crearFantasmas returns
                        // none again, the next frame starts a new countdown.
                        if (cuentaAtrasActiva && actualInicial - inicioCuentaAtras > 10000) {
                            crearFantasmas();
                            cuentaAtrasActiva = false;
                        }

                    }
                } finally {
                    // do this in a finally so that if an exception is thrown
                    // during the above, we don't leave the Surface in an
                    // inconsistent state
                    if (c != null) {
                        // Posting the canvas in finally unlocks the surface even when drawing
                        // throws.
                        _surfaceHolder.unlockCanvasAndPost(c);
                    }
                }
            }
        }

        /**
         * Moves each of the first three ghosts one step chosen by the current second, with index
         * offsets so they move differently, and removes any that leaves the square bounded by max.
         */
        private void actualizarFantasmas() {
            float posX;
            float posY;
            Date fecha = new Date();
            // Five-second slots give 0 to 11; the wrap keeps a second value of 60 or above inside
            // the tables.
            int split = fecha.getSeconds() / 5;
            if (split >= 12) {
                split = split - 12;
            }
            // Twelve paired x and y steps in pixels, one per five-second slot.
            int[] x = {0, +3, +6, +9, +10, +3, 0, -3, -6, -9, -6, -3};
            int[] y = {+9, +16, +3, 0, -3, -6, -9, -6, -3, 0, +3, +6};

            // Worked example at second 37: slot 7 moves ghost 0 by (-3, -6); index 10 moves ghost
            // 1 by (-6, +3); index 1 moves ghost 2 by (+3, +16).
            if (fantasmas.size() > 0) {
                if (fantasmas.get(0) != null) {
                    posX = fantasmas.get(0).getPosX();
                    posY = fantasmas.get(0).getPosY();
                    posX += x[split];
                    posY += y[split];
                    // The ghost moves only if both new coordinates stay strictly inside max;
                    // otherwise it is dropped instead of moved.
                    if (Math.abs(posX) < max && Math.abs(posY) < max) {
                        fantasmas.get(0).setPosX(posX);
                        fantasmas.get(0).setPosY(posY);
                    } else {
                        // Removal shifts later ghosts down one place, so the next step in this
                        // same call acts on the ghost that followed.
                        fantasmas.remove(0);
                    }
                }
            }
            // Each later index uses the slot three ahead, wrapped into 0 to 11.
            split = split + 3;
            if (split >= 12) {
                split = split - 12;
            }
            if (fantasmas.size() > 1) {
                if (fantasmas.get(1) != null) {
                    posX = fantasmas.get(1).getPosX();
                    posY = fantasmas.get(1).getPosY();
                    posX += x[split];
                    posY += y[split];
                    if (Math.abs(posX) < max && Math.abs(posY) < max) {
                        fantasmas.get(1).setPosX(posX);
                        fantasmas.get(1).setPosY(posY);
                    } else {
                        fantasmas.remove(1);
                    }
                }
            }

            split = split + 3;
            if (split >= 12) {
                split = split - 12;
            }
            if (fantasmas.size() > 2) {
                if (fantasmas.get(2) != null) {
                    posX = fantasmas.get(2).getPosX();
                    posY = fantasmas.get(2).getPosY();
                    posX += x[split];
                    posY += y[split];
                    if (Math.abs(posX) < max && Math.abs(posY) < max) {
                        fantasmas.get(2).setPosX(posX);
                        fantasmas.get(2).setPosY(posY);
                    } else {
                        fantasmas.remove(2);
                    }
                }
            }
        }
    }


    /**
     * <p> Clase encargada del Radar.
     */
    public class Radar extends SurfaceView implements SurfaceHolder.Callback {

        /**
         * Created only when appEjecutada was false at construction; surfaceCreated starts it.
         */
        private RadarThread _thread;

        /**
         * Crea la vista del radar y su hilo de pintura.
         *
         * @param context Contexto de la aplicación
         */
        public Radar(Context context) {
            // Builds the surface view that RadarThread draws into.
            super(context);

            // Only the first Radar in a process gets a callback and a thread; a later one shows an
            // empty surface.
            if (!appEjecutada) {
                // register our interest in hearing about changes to our surface
                getHolder().addCallback(this);
                _thread = new RadarThread(getHolder(), this);
            }
        }

        /**
         * {@inheritDoc}
         */
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        /**
         * {@inheritDoc}
         */
        public void surfaceCreated(SurfaceHolder holder) {
            System.out.println("GHOST RADAR---------------------------:surfaceCreated: " + appEjecutada);
            // Starts the thread once per process and sets the static flag before starting it.
            if (!appEjecutada) {
                appEjecutada = true;
                _thread.setRunning(true);
                if (!_thread.isAlive()) {
                    try {
                        // Any failure from start is swallowed, leaving the surface blank without
                        // an error.
                        _thread.start();
                    } catch (IllegalStateException e) {

                    } catch (IllegalThreadStateException e) {

                    }
                }
            }
        }

        /**
         * {@inheritDoc}
         */
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Only logs; the thread's running flag is left as it is.
            System.out.println("GHOST RADAR---------------------------:surfaceDestroyed: " + appEjecutada);
        }

        /**
         * Order matters: background and trace are drawn in screen pixels, then pintarRadar moves
         * the origin to the centre and rotates it, which the ghosts and the sweep rely on.
         */
        public void ejecutandoRadar(Canvas canvas) {
            pintarFondo(canvas);
            pintarSensor(canvas);
            pintarRadar(canvas);
            pintarFantasmas(canvas);
            pintarBarrido(canvas);
        }

        /**
         * Counts frames within the current second and shows the count for the previous full second
         * at a fixed position.
         */
        private void pintarFPS(Canvas canvas) {
            long actual = System.currentTimeMillis();
            if ((actual - tFPSAnterior) >= 1000) {
                tFPSAnterior = actual;
                fpsAux = fps;
                fps = 0;
            } else {
                fps++;
            }
            mPaint.setColor(Color.WHITE);
            canvas.drawText("" + fpsAux, 100, 30, mPaint);
        }

        /**
         * Draws the sweep line from the centre and advances it 3 degrees per frame, so one full
         * turn takes 120 frames.
         */
        private void pintarBarrido(Canvas canvas) {
            if (canvas != null) {

                canvas.rotate(valorBrujula);
                canvas.rotate(anguloBarrido);
                // Both rotations accumulate on this frame's canvas after pintarRadar's, so the
                // line points anguloBarrido degrees clockwise from the top of the screen.
                canvas.drawLine(0, 0, 0, -anchoPantalla / 5 * 3, verde);
                // The angle drawn this frame is the one pintarFantasmas already compared against,
                // because this runs after it.
                anguloBarrido += 3;
                if (anguloBarrido >= 360) {
                    anguloBarrido = 0;
                    // On each full turn, every ghost's passed flag is cleared so the next sweep
                    // can reveal it again.
                    for (int i = 0; i < fantasmas.size(); i++) {
                        fantasmas.get(i).setPasoBarra(false);
                    }

                }
            }
        }

        /**
         * Draws the four number readouts and appends one sample to the bottom trace, whose height
         * depends on the alpha of a visible ghost.
         */
        private void pintarSensor(Canvas canvas) {
            // Alternating the sign each frame makes the trace zig-zag around its baseline.
            esPositivo = !esPositivo;
            float amplitud = 0;
            tirarPulso = false;
            // When several ghosts are visible, the last one in list order sets the pulse alpha.
            for (int i = 0; i < fantasmas.size(); i++) {
                if (fantasmas.get(i).isMostrado()) {
                    tirarPulso = true;
                    transparenciaPulso = fantasmas.get(i).getTransparencia();
                }
            }
            // Alpha bands set the amplitude: exactly 255 gives 10, then 8, 6, 4, 2 and 1 for the
            // listed ranges. Values between bands, such as 225, and the quiet case give 0.3.
            if (tirarPulso) {
                if (transparenciaPulso == 255) {
                    amplitud = 10;
                } else if (transparenciaPulso <= 250 && transparenciaPulso > 230) {
                    amplitud = 8;
                } else if (transparenciaPulso <= 220 && transparenciaPulso > 200) {
                    amplitud = 6;
                } else if (transparenciaPulso <= 180 && transparenciaPulso > 160) {
                    amplitud = 4;
                } else if (transparenciaPulso <= 140 && transparenciaPulso > 120) {
                    amplitud = 2;
                } else if (transparenciaPulso <= 100 && transparenciaPulso > 80) {
                    amplitud = 1;
                } else {
                    amplitud = 0.3f;
                }
            } else {
                amplitud = 0.3f;
            }
            if (!esPositivo) {
                amplitud = -amplitud;
            }

            // For a width of 1080, amplitude 10 and a random value of 0.5, the sample is 0.5 × 10
            // × 1080 / 30 = 180 pixels, negated on alternate frames.
            float valor = (float) ((Math.random() % 8) * amplitud * anchoPantalla / 30);
            // The right-hand pair is new every frame; the left pair shows ran1 and ran2, which
            // change once a second. Each is cut to ten characters.
            String rA1 = Math.sqrt(Math.random()) + "";
            String rA2 = Math.random() + "";
            String ran1Texto = ran1 + "";
            String ran2Texto = ran2 + "";
            if (rA1.length() > 10) {
                rA1 = rA1.substring(0, 10);
            }
            if (rA2.length() > 10) {
                rA2 = rA2.substring(0, 10);
            }
            if (ran1Texto.length() > 10) {
                ran1Texto = ran1Texto.substring(0, 10);
            }
            if (ran2Texto.length() > 10) {
                ran2Texto = ran2Texto.substring(0, 10);
            }
            // A null canvas makes these calls throw, and the exception is swallowed, so the frame
            // simply skips the readouts.
            try {
                canvas.drawText(rA1, anchoPantalla - anchoPantalla / 4, altoPantalla / 20 * 3, verde);
                canvas.drawText(rA2, anchoPantalla - anchoPantalla / 4, altoPantalla / 20 * 2, verde);
                canvas.drawText(ran1Texto, anchoPantalla / 4, altoPantalla / 20 * 3, verde);
                canvas.drawText(ran2Texto, anchoPantalla / 4, altoPantalla / 20 * 2, verde);
            } catch (NullPointerException e) {

            }
            // Only the negative side is clamped. With a height of 1920 the bound is about -116, so
            // the -180 from the example above becomes -116.
            if (valor < -altoPantalla / 16.5333f) {
                valor = -altoPantalla / 16.5333f;
            }
            // Adding one value and removing the oldest keeps the list at its fixed size while the
            // trace scrolls left.
            datos.add((int) valor); //Metemos el nuevo valor
            datos.remove(0); //Eliminamos el más viejo
            int y = 0;
            for (int i = 1; i < datos.size(); i++) {
                try {
                    y = datos.get(i - 1);
                    // Joins neighbouring samples with lines along a baseline at height / 1.1,
                    // which is 1745 for a height of 1920.
                    canvas.drawLine((posXSensor0 + (intervaloSensor * (i - 1))), (int) (altoPantalla / 1.1f) + y, posXSensor0 + (intervaloSensor * i), (int) (altoPantalla / 1.1f) + datos.get(i), verde);
                } catch (NullPointerException e) {

                }
            }
        }

        /**
         * Dibuja los fantasmas
         *
         * @param canvas referencia al objeto Canvas de pintura
         */
        private void pintarFantasmas(Canvas canvas) {
            // Reveals each ghost when the sweep passes its compass-adjusted bearing, then fades it
            // 5 alpha per frame while drawing its bitmap, a line to the centre and its distance.
            if (canvas != null) {
                for (int i = 0; i < fantasmas.size(); i++) {
                    double grados = dameGrados(fantasmas.get(i));
                    // Adjusts the bearing by the heading and wraps values over 360. For a bearing
                    // of 135 and a heading of 90, total is 405, which wraps to 45.
                    double total = grados + (360 - valorBrujula);
                    if (total > 360) {
                        total = total - 360;
                    }
                    // The passed flag makes this fire at most once per turn, when the sweep angle
                    // first exceeds total.
                    if (!fantasmas.get(i).isPasoBarra() && anguloBarrido > total) {
                        fantasmas.get(i).setTransparencia(255);
                        fantasmas.get(i).setMostrado(true);
                        fantasmas.get(i).setPasoBarra(true);
                    }

                    // A ghost that has faded to zero or below is hidden from the next frame on.
                    if (fantasmas.get(i).getTransparencia() <= 0) {
                        fantasmas.get(i).setMostrado(false);
                    }
                    if (fantasmas.get(i).isMostrado()) {
                        // Starting from 255 the drawn alpha runs 250, 245 and so on down to 0, so
                        // a revealed ghost is drawn for 51 frames.
                        fantasmas.get(i).setTransparencia(fantasmas.get(i).getTransparencia() - 5);
                        mPaint.setColor(Color.argb(fantasmas.get(i).getTransparencia(), 0, 255, 0));
                        if (fantasmas.get(i).getTransparencia() >= 0) {
                            // The cast applies to the square root before doubling. For (300, 400)
                            // the radius is 500, so the label reads 1000 cm and 1000 / 30.48
                            // truncated, 32 ft.
                            int distancia = (int) Math.sqrt(fantasmas.get(i).getPosX() * fantasmas.get(i).getPosX() + fantasmas.get(i).getPosY() * fantasmas.get(i).getPosY()) * 2;
                            canvas.drawText(distancia + " cm" + " - " + (int) (distancia / 30.48) + "ft", fantasmas.get(i).getPosX(), fantasmas.get(i).getPosY(), pRojo);

                            // The bitmap's top-left corner sits at the ghost position; a size
                            // value outside 0 to 2 draws only the label.
                            switch (fantasmas.get(i).getTamanio()) {
                                case 0:
                                    canvas.drawBitmap(fantasmaC, fantasmas.get(i).getPosX(), fantasmas.get(i).getPosY(), mPaint);
                                    pBlanco.setColor(Color.argb(fantasmas.get(i).getTransparencia(), 255, 255, 255));
                                    // Runs from the bitmap's centre to the origin, which
                                    // pintarRadar has moved to the radar centre.
                                    canvas.drawLine(fantasmas.get(i).getPosX() + (fantasmaC.getWidth() / 2), fantasmas.get(i).getPosY() + (fantasmaC.getHeight() / 2), 0, 0, pBlanco);
                                    break;
                                case 1:
                                    canvas.drawBitmap(fantasmaM, fantasmas.get(i).getPosX(), fantasmas.get(i).getPosY(), mPaint);
                                    pBlanco.setColor(Color.argb(fantasmas.get(i).getTransparencia(), 255, 255, 255));
                                    canvas.drawLine(fantasmas.get(i).getPosX() + (fantasmaM.getWidth() / 2), fantasmas.get(i).getPosY() + (fantasmaM.getHeight() / 2), 0, 0, pBlanco);
                                    break;
                                case 2:
                                    canvas.drawBitmap(fantasmaG, fantasmas.get(i).getPosX(), fantasmas.get(i).getPosY(), mPaint);
                                    pBlanco.setColor(Color.argb(fantasmas.get(i).getTransparencia(), 255, 255, 255));
                                    canvas.drawLine(fantasmas.get(i).getPosX() + (fantasmaG.getWidth() / 2), fantasmas.get(i).getPosY() + (fantasmaG.getHeight() / 2), 0, 0, pBlanco);
                                    break;
                            }
                        }
                    }
                }
            }
        }

        /**
         * Turns a ghost position into a bearing in degrees for comparison with the sweep angle.
         */
        private double dameGrados(Fantasma fantasma) {
            // atan of x / y gives -90 to 90 degrees. For (10, 10) it gives 45, and the offset
            // below makes 135.
            double grados = Math.toDegrees(Math.atan(fantasma.getPosX() / fantasma.getPosY()));
            // Positive x adds 90 and negative x adds 270, whatever the sign of y; when x or y is
            // exactly zero no offset is added.
            if (fantasma.getPosX() > 0 && fantasma.getPosY() < 0) {
                grados += 90;
            } else if (fantasma.getPosX() > 0 && fantasma.getPosY() > 0) {
                grados += 90;
            } else if (fantasma.getPosX() < 0 && fantasma.getPosY() > 0) {
                grados += 270;
            } else if (fantasma.getPosX() < 0 && fantasma.getPosY() < 0) {
                grados += 270;
            }
            return grados;
        }

        /**
         * Dibuja el radar
         *
         * @param canvas referencia al objeto Canvas de pintura
         */
        private void pintarRadar(Canvas canvas) {
            // Moves the origin to the screen centre and rotates by the negative heading; this
            // transform stays on the canvas for the ghosts and the sweep drawn after it.
            if (canvas != null) {
                // Every later drawing call in this frame uses coordinates relative to the centre.
                canvas.translate(anchoPantalla / 2, altoPantalla / 2);
                // Turning against the heading makes the grid and ghosts shift as the device turns,
                // which keeps them fixed to compass directions.
                canvas.rotate(-valorBrujula);

                // A vertical axis stopping a twentieth of the height below the top edge, a
                // horizontal axis and two diagonals.
                canvas.drawLine(0, (-altoPantalla / 2) + altoPantalla / 20, 0, altoPantalla / 2, verde);
                canvas.drawLine(-anchoPantalla, 0, anchoPantalla, 0, verde);
                canvas.drawLine(-anchoPantalla, -altoPantalla / 2, anchoPantalla, altoPantalla / 2, verde);
                canvas.drawLine(-anchoPantalla, altoPantalla / 2, anchoPantalla, -altoPantalla / 2, verde);
                // Three rings with radii of one, two and three fifths of the width; for a width of
                // 1080 they are 216, 432 and 648, so ghosts, bounded by 540, stay inside the outer
                // ring.
                canvas.drawArc(new RectF(-anchoPantalla / 5, -anchoPantalla / 5, anchoPantalla / 5, anchoPantalla / 5), 0, 360, true, verde);
                canvas.drawArc(new RectF(-anchoPantalla / 5 * 2, -anchoPantalla / 5 * 2, anchoPantalla / 5 * 2, anchoPantalla / 5 * 2), 0, 360, true, verde);
                canvas.drawArc(new RectF(-anchoPantalla / 5 * 3, -anchoPantalla / 5 * 3, anchoPantalla / 5 * 3, anchoPantalla / 5 * 3), 0, 360, true, verde);
            }
        }

        /**
         * Dibuja el fondo
         *
         * @param canvas referencia al objeto Canvas de pintura
         */
        private void pintarFondo(Canvas canvas) {
            // Clears the whole frame to black before anything else is drawn.
            if (canvas != null) {
                canvas.drawColor(Color.BLACK);
            }
        }

    }

}
