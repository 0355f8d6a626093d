package ec.com.smx.framework.jsf.messages;

/**
 * Sustituto del controlador de mensajes JSF del framework de la empresa, que no se puede obtener:
 * escribe cada mensaje, con su severidad, en la consola.
 */
public final class MessagesController {

    private MessagesController() {
    }

    public static void addError(String idComponente, String mensaje) {
        System.out.println("ERROR: " + mensaje);
    }

    public static void addInfo(String idComponente, String mensaje) {
        System.out.println("INFO: " + mensaje);
    }
}
