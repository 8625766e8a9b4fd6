/*
 * Robolectric tests that launch WelriLioActivity from its launcher intent and check what it shows:
 * the help and quit dialogs, the menu, the compass listener, the ghosts taken from the clock
 * tables and the frames of the radar. Most frames are drawn by calling the radar's ejecutandoRadar
 * directly on a recording canvas, and one test runs the real render thread through a fake surface.
 * Private fields and methods are reached by reflection through campo and llamar. The activity's
 * appEjecutada flag is static, so each test resets it first, and tests that depend on the wall
 * clock accept the result for the time just before or just after the call.
 */
package welrilio.ghostdetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WelriLioActivityTest {

    /**
     * The expected move of a ghost that starts at the origin, after one actualizarFantasmas call,
     * indexed by the current second divided by 5 (0 to 11); pasos reads both arrays at the same
     * index.
     */
    private static final int[] PASO_X = {0, +3, +6, +9, +10, +3, 0, -3, -6, -9, -6, -3};
    private static final int[] PASO_Y = {+9, +16, +3, 0, -3, -6, -9, -6, -3, 0, +3, +6};

    /**
     * Controller of the latest launch; lanzar replaces it, and tests use it to drive pause, stop
     * and destroy.
     */
    private ActivityController<WelriLioActivity> controlador;

    @Before
    public void nuevoProceso() {
        // Each test stands for a fresh process, whose first radar gets the render thread.
        WelriLioActivity.appEjecutada = false;
    }

    /** Starts the app as a launcher does, from the manifest's MAIN/LAUNCHER intent. */
    private WelriLioActivity lanzar() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start, post-create, resume and visible, so the returned activity is
        // fully started.
        controlador = Robolectric.buildActivity(WelriLioActivity.class, intent).setup();
        return controlador.get();
    }

    private static WelriLioActivity.Radar radar(WelriLioActivity activity) {
        // The radar is taken as the first child of the contenedor layout; the cast fails if
        // another view comes first.
        return (WelriLioActivity.Radar) ((LinearLayout) activity.findViewById(R.id.contenedor)).getChildAt(0);
    }

    private static Object campo(Object objeto, String nombre) throws Exception {
        // Only fields declared on the object's own class are found, not inherited ones; an unknown
        // name throws NoSuchFieldException.
        Field campo = objeto.getClass().getDeclaredField(nombre);
        campo.setAccessible(true);
        return campo.get(objeto);
    }

    private static Object llamar(Object objeto, String nombre, Object... argumentos) throws Exception {
        // Calls the first declared method with that name, whatever its overloads, so the arguments
        // must fit that one; exceptions it throws come back wrapped in InvocationTargetException.
        for (Method metodo : objeto.getClass().getDeclaredMethods()) {
            if (metodo.getName().equals(nombre)) {
                metodo.setAccessible(true);
                return metodo.invoke(objeto, argumentos);
            }
        }
        throw new NoSuchMethodException(nombre);
    }

    /**
     * One frame as the render thread draws it. Robolectric's canvas records what is drawn; it gets
     * no bitmap, as the copy into one fails for an image that overlaps its left or top edge.
     */
    private static Canvas cuadro(WelriLioActivity activity) {
        Canvas canvas = new Canvas();
        radar(activity).ejecutandoRadar(canvas);
        return canvas;
    }

    private static void brujula(WelriLioActivity activity, float azimut) {
        // Feeds an orientation reading whose first value is the azimuth; the other two axes are 0.
        activity.onSensorChanged(SensorManager.SENSOR_ORIENTATION, new float[]{azimut, 0, 0});
    }

    /** The sweep angle of the frame in which the ghost lights up, or -1 if a whole turn passes. */
    private static int barridoAlRevelar(WelriLioActivity activity, Fantasma fantasma) {
        // Leaving only this ghost and restarting the sweep at 0 makes the result depend on its
        // bearing alone; 120 frames at 3 degrees each make the whole turn.
        activity.fantasmas.clear();
        activity.fantasmas.add(fantasma);
        activity.anguloBarrido = 0;
        for (int i = 0; i < 120; i++) {
            // Read before drawing, so the result is the angle of the frame that revealed the
            // ghost, not the advanced one.
            int barrido = activity.anguloBarrido;
            cuadro(activity);
            if (fantasma.isMostrado()) {
                return barrido;
            }
        }
        return -1;
    }

    private static void pulsar(AlertDialog dialogo, int boton) {
        // Idling the main looper runs whatever the click posted, such as dismissing this dialog or
        // showing the next one.
        dialogo.getButton(boton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void atras(WelriLioActivity activity) {
        // Sends down and up as a real key press would, then idles the looper so that dialogs the
        // key opened are shown.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MenuItem opcion(WelriLioActivity activity, int indice) {
        // A fresh RoboMenu filled by the activity itself; the asserts pin the order as info then
        // rate, so indices 0 and 1 keep their meaning.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals(activity.getString(R.string.alert_info), menu.getItem(0).getTitle().toString());
        assertEquals(activity.getString(R.string.rate_menu), menu.getItem(1).getTitle().toString());
        return menu.getItem(indice);
    }

    private static String posiciones(List<Fantasma> fantasmas) {
        StringBuilder texto = new StringBuilder();
        for (Fantasma fantasma : fantasmas) {
            // One entry per ghost as x,y,size; in Java's float text, e.g. 9.0,0.0,0; and in list
            // order.
            texto.append(fantasma.getPosX()).append(',').append(fantasma.getPosY()).append(',').append(fantasma.getTamanio()).append(';');
        }
        return texto.toString();
    }

    private static float empujar(float valor, WelriLioActivity activity) {
        // Scales a table value by max and, if the result is still below min, adds min: with max
        // 200 and min 30, 0.1 gives 20 and then 50, while 0.5 gives 100 as it is. Negative values
        // always fall below min, so they are pushed too.
        float posicion = valor * activity.max;
        return posicion < activity.min ? posicion + activity.min : posicion;
    }

    /** The ghosts that the clock at that moment asks for: their table entries, scaled and pushed. */
    private static String esperados(Date fecha, WelriLioActivity activity) {
        // Ghost count from the local clock: none in the first half-minute of every third minute
        // (minutes 1, 4, 7 and so on), otherwise 3 before 03:00, 2 from 03:00 to 08:59 and from
        // 22:00, and 1 in between. Example: 23:04:10 gives 0, and 23:05:10 gives 2.
        int hora = fecha.getHours();
        int cuantos = fecha.getMinutes() % 3 == 1 && fecha.getSeconds() < 30 ? 0
                : hora < 3 ? 3 : hora < 9 || hora > 21 ? 2 : 1;
        float[][] tablas = {WelriLioActivity.relX1, WelriLioActivity.relY1, WelriLioActivity.relX2,
                WelriLioActivity.relY2, WelriLioActivity.relX3, WelriLioActivity.relY3};
        List<Fantasma> fantasmas = new ArrayList<>();
        // Ghost i reads row 2i for x and row 2i+1 for y at the current second, and its size comes
        // from the x value; so each table needs 60 entries.
        for (int i = 0; i < cuantos; i++) {
            float valor = tablas[2 * i][fecha.getSeconds()];
            fantasmas.add(new Fantasma(empujar(valor, activity), empujar(tablas[2 * i + 1][fecha.getSeconds()], activity),
                    0, valor));
        }
        return posiciones(fantasmas);
    }

    /** The surface that a device hands the render thread: each frame a canvas to draw on. */
    private static class Superficie extends ShadowSurfaceView.FakeSurfaceHolder {
        /**
         * Counted down by the render thread; the test waits for five posted frames before stopping
         * it.
         */
        final CountDownLatch primerosCuadros = new CountDownLatch(5);
        /**
         * Written by the render thread and read only after join, which makes its final value
         * visible to the test thread.
         */
        int publicados;
        Canvas ultimo;

        @Override
        public Canvas lockCanvas(Rect sucio) {
            // A fresh recording canvas every frame, so ultimo holds only the last frame's drawing;
            // the dirty rectangle is ignored.
            return new Canvas();
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            ultimo = canvas;
            publicados++;
            primerosCuadros.countDown();
        }
    }

    @Test
    public void launchShowsFullScreenRadarWithAds() {
        // Captures standard output during launch, where the initialisation callback prints its
        // marker; finally restores it even if the launch throws.
        PrintStream salida = System.out;
        ByteArrayOutputStream impreso = new ByteArrayOutputStream();
        System.setOut(new PrintStream(impreso, true));
        WelriLioActivity activity;
        try {
            activity = lanzar();
        } finally {
            System.setOut(salida);
        }

        assertEquals(WelriLioActivity.class.getName(), activity.getIntent().getComponent().getClassName());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        assertTrue(radar(activity) != null);
        // The MobileAds in stubs calls back at once, so the marker is printed during the launch
        // itself.
        assertTrue(impreso.toString().contains("---onInitializationComplete"));
        assertTrue(WelriLioActivity.interstitial.isLoaded());
    }

    @Test
    public void helpShowsOnEachLaunchUntilDontShowAgain() {
        WelriLioActivity activity = lanzar();
        AlertDialog ayuda = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ayuda.isShowing());
        assertEquals(activity.getString(R.string.alert_info), shadowOf(ayuda).getTitle().toString());
        assertEquals(activity.getString(R.string.alert_mensage), shadowOf(ayuda).getMessage().toString());
        assertEquals(activity.getString(R.string.alert_ok), ayuda.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // OK only closes the dialog and saves nothing, so the next launch shows help again.
        pulsar(ayuda, AlertDialog.BUTTON_POSITIVE);
        assertFalse(ayuda.isShowing());
        SharedPreferences perfil = activity.getSharedPreferences("PERFIL_GHOST", Context.MODE_PRIVATE);
        assertFalse(perfil.contains("ayuda_ghost"));

        // The second launch uses the same preference file, so perfil from the first activity sees
        // what it stores.
        lanzar();
        ayuda = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ayuda.isShowing());
        assertEquals(activity.getString(R.string.alert_no_mostrar_mas), ayuda.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        pulsar(ayuda, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("0", perfil.getString("ayuda_ghost", null));

        // With the flag stored, a third launch adds no dialog at all.
        int mostrados = ShadowDialog.getShownDialogs().size();
        lanzar();
        assertEquals(mostrados, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void surfaceStartsOneRenderThreadThatDrawsEachFrame() throws Exception {
        WelriLioActivity activity = lanzar();
        brujula(activity, 0);
        WelriLioActivity.Radar radar = radar(activity);
        WelriLioActivity.RadarThread hilo = (WelriLioActivity.RadarThread) campo(radar, "_thread");
        Superficie superficie = new Superficie();
        // The render thread's holder is swapped for Superficie before the callbacks run, so every
        // frame it locks and posts goes through the counting fake.
        Field holder = WelriLioActivity.RadarThread.class.getDeclaredField("_surfaceHolder");
        holder.setAccessible(true);
        holder.set(hilo, superficie);

        Throwable[] fallo = new Throwable[1];
        // A failure on the render thread would not fail the test by itself, so it is kept here and
        // checked after join.
        hilo.setUncaughtExceptionHandler((hiloCaido, error) -> fallo[0] = error);
        // Calling surfaceCreated on the radar's registered callbacks, as a device does, starts the
        // thread drawing into superficie.
        for (SurfaceHolder.Callback callback : shadowOf(radar).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(superficie);
        }
        assertTrue(superficie.primerosCuadros.await(20, TimeUnit.SECONDS));
        // Stops the loop and joins before any check; the 20-second bounds keep a stuck thread from
        // hanging the test.
        hilo.setRunning(false);
        hilo.join(20000);
        assertFalse(hilo.isAlive());
        assertNull(fallo[0]);

        // Each posted frame advances the sweep by 3 degrees, wrapping at 360: 5 frames give 15,
        // and 130 frames give 30.
        assertEquals(3 * superficie.publicados % 360, activity.anguloBarrido);
        ShadowCanvas canvas = shadowOf(superficie.ultimo);
        assertTrue(canvas.getDescription().contains("draw color " + Color.BLACK));
        assertTrue(canvas.getTextHistoryCount() >= 4);
        // The trace's segments and the grid's four lines.
        assertTrue(canvas.getLinePaintHistoryCount() >= activity.datos.size() - 1 + 4);
        // Three range rings whose diameters are 2, 4 and 6 fifths of the screen width: for a
        // 480-pixel width, 192, 384 and 576.
        assertEquals(3, canvas.getArcPaintHistoryCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(2 * (i + 1) * (activity.anchoPantalla / 5), canvas.getDrawnArc(i).oval.width(), 0);
        }
        // The trace runs near the bottom, its first segment from the left edge.
        assertEquals(0, canvas.getDrawnLine(0).startX, 0);
        assertTrue(canvas.getDrawnLine(0).startY > activity.altoPantalla / 1.1f - activity.altoPantalla / 16.5f);

        // Once per process: a later radar gets no thread of its own.
        assertNull(campo(radar(lanzar()), "_thread"));
    }

    @Test
    public void compassTurnsRadarWhileRegistered() {
        SensorManager sensores = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The shadow manager has no orientation sensor unless one is added, and it must be there
        // before launch for the activity to register its single listener.
        shadowOf(sensores).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        WelriLioActivity activity = lanzar();
        assertEquals(1, shadowOf(sensores).getListeners().size());

        // Turned by 90 degrees, the ghost at bearing 135 shows at 45.
        brujula(activity, 90);
        // At heading 0 this ghost lights at 138 (see bearingTakesItsQuadrantsOffset); turned by 90
        // it lights 90 degrees earlier.
        assertEquals(48, barridoAlRevelar(activity, new Fantasma(100, 100, 0, 0.5f)));

        // Pausing and stopping unregisters the listener.
        controlador.pause().stop();
        assertTrue(shadowOf(sensores).getListeners().isEmpty());
    }

    @Test
    public void ghostsComeFromTheClockAtStart() {
        // The two timestamps bracket the launch; if a second boundary passes during it, either
        // reading may have chosen the ghosts.
        Date antes = new Date();
        WelriLioActivity activity = lanzar();
        Date despues = new Date();

        String hechos = posiciones(activity.fantasmas);
        assertTrue(hechos, hechos.equals(esperados(antes, activity)) || hechos.equals(esperados(despues, activity)));
    }

    @Test
    public void sweepRevealsGhostThatFadesAndShowsAgainNextTurn() {
        WelriLioActivity activity = lanzar();
        brujula(activity, 0);
        Fantasma fantasma = new Fantasma(100, 100, 0, 0.5f);
        activity.fantasmas.clear();
        activity.fantasmas.add(fantasma);
        // A single ghost and a sweep restarted at 0 give a fixed reveal angle; 240 frames are two
        // full turns.
        activity.anguloBarrido = 0;

        int revelaciones = 0;
        int cuadrosVisible = 0;
        for (int i = 0; i < 240; i++) {
            // A reveal counts on the frame where mostrado turns from false to true, once per turn.
            boolean antes = fantasma.isMostrado();
            int barrido = activity.anguloBarrido;
            Canvas canvas = cuadro(activity);
            if (fantasma.isMostrado() && !antes) {
                revelaciones++;
                assertEquals(138, barrido);
                assertEquals(250, fantasma.getTransparencia());
                // On the reveal frame the last text drawn is the distance label, the ghost image
                // is scaled to a tenth of the screen width, and the second-to-last line ends at
                // (0,0).
                ShadowCanvas dibujo = shadowOf(canvas);
                assertEquals("282 cm - 9ft", dibujo.getDrawnTextEvent(dibujo.getTextHistoryCount() - 1).text);
                assertTrue(dibujo.getDescription().contains("scaled to " + activity.anchoPantalla / 10));
                ShadowCanvas.LinePaintHistoryEvent linea = dibujo.getDrawnLine(dibujo.getLinePaintHistoryCount() - 2);
                assertEquals(0, linea.stopX, 0);
                assertEquals(0, linea.stopY, 0);
            }
            if (fantasma.isMostrado()) {
                cuadrosVisible++;
            }
        }
        assertEquals(2, revelaciones);
        // From 250 down to 0 in steps of 5.
        assertEquals(2 * 51, cuadrosVisible);
    }

    @Test
    public void ghostsStepAlongTheTableAndLeaveAtMax() throws Exception {
        WelriLioActivity activity = lanzar();
        // Two ghosts at the origin move by a known step; the third, 20 beyond max, is removed by
        // the update.
        Object hilo = campo(radar(activity), "_thread");
        Fantasma primero = new Fantasma(0, 0, 0, 0);
        Fantasma segundo = new Fantasma(0, 0, 0, 0);
        Fantasma fuera = new Fantasma(activity.max + 20, 0, 0, 0);
        activity.fantasmas.clear();
        activity.fantasmas.add(primero);
        activity.fantasmas.add(segundo);
        activity.fantasmas.add(fuera);

        // The step index is read before and after the call, in case the call crosses a 5-second
        // boundary.
        int antes = new Date().getSeconds() / 5;
        llamar(hilo, "actualizarFantasmas");
        int despues = new Date().getSeconds() / 5;

        assertEquals(2, activity.fantasmas.size());
        assertFalse(activity.fantasmas.contains(fuera));
        String hechos = posiciones(activity.fantasmas);
        assertTrue(hechos, hechos.equals(pasos(antes)) || hechos.equals(pasos(despues)));
    }

    private static String pasos(int paso) {
        // The first ghost gets step paso and the second the step three further on, wrapping at 12:
        // at second 17, paso 3 gives 9.0,0.0 and index 6 gives 0.0,-9.0.
        int siguiente = (paso + 3) % 12;
        return (float) PASO_X[paso] + "," + (float) PASO_Y[paso] + ",0;" + (float) PASO_X[siguiente] + "," + (float) PASO_Y[siguiente] + ",0;";
    }

    @Test
    public void infoMenuShowsInfoDialogWithOkOnly() {
        WelriLioActivity activity = lanzar();
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, opcion(activity, 0));

        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(info.isShowing());
        assertEquals(activity.getString(R.string.alert_info), shadowOf(info).getTitle().toString());
        assertEquals(activity.getString(R.string.alert_ok), info.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The info dialog has no visible negative button, unlike the help dialog, which offers
        // don't-show-again.
        assertEquals(View.GONE, info.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void rateMenuOpensStorePageAndFinishes() {
        WelriLioActivity activity = lanzar();
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, opcion(activity, 1));

        Intent abierto = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, abierto.getAction());
        // The store page is opened with the app's own package name, and the activity finishes
        // right after.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), abierto.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksBeforeQuittingAndShowsTheAdOnce() {
        WelriLioActivity activity = lanzar();
        // Counts the dialogs shown so far, the launch's help dialog among them, so later counts
        // are relative to it.
        int mostrados = ShadowDialog.getShownDialogs().size();

        atras(activity);
        // The quit dialog, and over it the interstitial.
        assertEquals(mostrados + 2, ShadowDialog.getShownDialogs().size());
        // The quit dialog is shown first, at index mostrados, and the interstitial after it.
        AlertDialog salir = (AlertDialog) ShadowDialog.getShownDialogs().get(mostrados);
        assertEquals("Are you sure?", shadowOf(salir).getTitle().toString());
        pulsar(salir, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        atras(activity);
        // The second back adds only the quit dialog, because the interstitial is shown on the
        // first back only.
        assertEquals(mostrados + 3, ShadowDialog.getShownDialogs().size());
        pulsar(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        controlador.pause().stop().destroy();
        // Destroying after the positive choice kills the app's own process, which ShadowProcess
        // records.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void ghostTablesScaleByMaxPushOutByMinAndSizeInThirds() throws Exception {
        WelriLioActivity activity = lanzar();
        // Second 2 of the first table is large and far out, so it is only scaled.
        Fantasma fantasma = (Fantasma) llamar(activity, "dameFantasma1", 2);
        assertEquals(WelriLioActivity.relX1[2] * activity.max, fantasma.getPosX(), 0.001f);
        assertEquals(WelriLioActivity.relY1[2] * activity.max, fantasma.getPosY(), 0.001f);
        assertEquals(2, fantasma.getTamanio());
        // Second 4: both values fall below min once scaled, and are pushed out by it.
        fantasma = (Fantasma) llamar(activity, "dameFantasma1", 4);
        assertEquals(WelriLioActivity.relX1[4] * activity.max + activity.min, fantasma.getPosX(), 0.001f);
        assertEquals(WelriLioActivity.relY1[4] * activity.max + activity.min, fantasma.getPosY(), 0.001f);
        // Sizes in thirds of the table value: seconds 3 and 20 lie just below each threshold.
        assertEquals(0, ((Fantasma) llamar(activity, "dameFantasma1", 3)).getTamanio());
        assertEquals(1, ((Fantasma) llamar(activity, "dameFantasma1", 20)).getTamanio());
        // The second and third ghosts read their own tables.
        fantasma = (Fantasma) llamar(activity, "dameFantasma2", 1);
        assertEquals(WelriLioActivity.relX2[1] * activity.max, fantasma.getPosX(), 0.001f);
        assertEquals(WelriLioActivity.relY2[1] * activity.max + activity.min, fantasma.getPosY(), 0.001f);
        fantasma = (Fantasma) llamar(activity, "dameFantasma3", 2);
        assertEquals(WelriLioActivity.relX3[2] * activity.max + activity.min, fantasma.getPosX(), 0.001f);
        assertEquals(WelriLioActivity.relY3[2] * activity.max, fantasma.getPosY(), 0.001f);
    }

    @Test
    public void bearingTakesItsQuadrantsOffset() {
        WelriLioActivity activity = lanzar();
        brujula(activity, 0);
        // Each quadrant's ghost lights 3 degrees past its bearing of 45, 135, 225 or 315; negative
        // y lies toward 45, so in this frame y grows downward and the bearing runs clockwise from
        // up.
        assertEquals(48, barridoAlRevelar(activity, new Fantasma(100, -100, 0, 0)));
        assertEquals(138, barridoAlRevelar(activity, new Fantasma(100, 100, 0, 0)));
        assertEquals(228, barridoAlRevelar(activity, new Fantasma(-100, 100, 0, 0)));
        assertEquals(318, barridoAlRevelar(activity, new Fantasma(-100, -100, 0, 0)));
    }

    @Test
    public void traceAmplitudeFollowsTheLastShownGhostsOpacity() {
        WelriLioActivity activity = lanzar();
        Fantasma anterior = new Fantasma(0, 0, 0, 0);
        // anterior stays shown at 255 throughout, so the changing bounds show that only the last
        // shown ghost in the list sets the amplitude.
        anterior.setMostrado(true);
        anterior.setTransparencia(255);
        Fantasma ultimo = new Fantasma(0, 0, 0, 0);
        ultimo.setMostrado(true);
        activity.fantasmas.clear();
        activity.fantasmas.add(anterior);
        activity.fantasmas.add(ultimo);

        // Paired by index: each opacity and the amplitude factor the trace should reach for it.
        int[] opacidades = {255, 240, 210, 170, 130, 90, 225};
        float[] amplitudes = {10, 8, 6, 4, 2, 1, 0.3f};
        for (int i = 0; i < opacidades.length; i++) {
            ultimo.setTransparencia(opacidades[i]);
            int mayor = 0;
            // Without a surface the thread draws nothing, but the trace still takes its samples.
            for (int j = 0; j < 600; j++) {
                radar(activity).ejecutandoRadar(null);
                // The newest sample of datos; the largest over 600 frames is taken as the
                // amplitude.
                mayor = Math.max(mayor, activity.datos.get(activity.datos.size() - 1));
            }
            // The expected peak is the factor times a thirtieth of the width: factor 10 with a 480
            // width gives 160, so the peak must be above 143 and at most 160.
            float tope = amplitudes[i] * activity.anchoPantalla / 30;
            assertTrue(opacidades[i] + ": " + mayor, mayor <= tope && mayor > 0.9f * tope - 1);
        }
    }
}
