/*
 * Holds one radar ghost: its offset from the radar's centre, a size bucket fixed at construction,
 * and display state that the radar sets while drawing. A new ghost starts hidden with opacity 0,
 * and the tests see it shown at opacity 250 when the sweep reaches it, then fading by 5 per frame.
 */
package welrilio.ghostdetector;

/**
 * <p>
 * Fantasma que aparece en el radar, con su posición respecto al centro
 */
public class Fantasma {

    private float posX;
    private float posY;
    private int tamanio;
    private int transparencia;
    private boolean mostrado;
    private boolean pasoBarra;

    /**
     * Crea un fantasma todavía sin mostrar.
     *
     * @param posX  posición horizontal respecto al centro del radar
     * @param posY  posición vertical respecto al centro del radar
     * @param tipo  1 cuando el valor de la tabla llega a 0.66666, si no 0 (el radar no lo usa)
     * @param valor valor de la tabla, que elige el tamaño en tercios
     */
    public Fantasma(float posX, float posY, int tipo, float valor) {
        this.posX = posX;
        this.posY = posY;
        // The table value is split in thirds: 0.2 gives 0, 0.5 gives 1, and 0.66666 or more gives
        // 2; values below 0 also give 0.
        if (valor < 0.33333f) {
            tamanio = 0;
        } else if (valor < 0.66666f) {
            tamanio = 1;
        } else {
            tamanio = 2;
        }
    }

    public float getPosX() {
        return posX;
    }

    public void setPosX(float posX) {
        this.posX = posX;
    }

    public float getPosY() {
        return posY;
    }

    public void setPosY(float posY) {
        this.posY = posY;
    }

    public int getTransparencia() {
        return transparencia;
    }

    public void setTransparencia(int transparencia) {
        this.transparencia = transparencia;
    }

    public boolean isMostrado() {
        return mostrado;
    }

    public void setMostrado(boolean mostrado) {
        this.mostrado = mostrado;
    }

    public boolean isPasoBarra() {
        return pasoBarra;
    }

    public void setPasoBarra(boolean pasoBarra) {
        this.pasoBarra = pasoBarra;
    }

    /**
     * @return 0 pequeño, 1 mediano o 2 grande
     */
    public int getTamanio() {
        return tamanio;
    }
}
