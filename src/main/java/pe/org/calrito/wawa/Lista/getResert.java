package pe.org.calrito.wawa.Lista;

/**
 * One entry of a grid screen: the word, its translation and the drawable resource id of its
 * picture, as AdaptadorResert shows them.
 */
public class getResert {
    private String nombre;
    private String traducion;
    private int img;

    public getResert(String nombre, String traducion, int img) {
        this.nombre = nombre;
        this.traducion = traducion;
        this.img = img;
    }

    public String getNombre() {
        return nombre;
    }

    public String getTraducion() {
        return traducion;
    }

    public int getImg() {
        return img;
    }
}
