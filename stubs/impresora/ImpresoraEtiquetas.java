package impresora;

import ec.com.smx.corpv2.etiquetado.commons.constantes.EtiquetadoConstantes;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Scanner;

/**
 * Sustituto de una impresora de etiquetas: escucha en localhost en el puerto
 * <code>PUERTO_SERVIDOR</code> y escribe en la consola cada documento que recibe, hasta que se
 * detiene.
 */
public final class ImpresoraEtiquetas {

    private ImpresoraEtiquetas() {
    }

    public static void main(String[] args) throws IOException {
        try (ServerSocket servidor = new ServerSocket(EtiquetadoConstantes.PUERTO_SERVIDOR, 50, InetAddress.getLoopbackAddress())) {
            System.out.println("Impresora escuchando en localhost:" + EtiquetadoConstantes.PUERTO_SERVIDOR);
            while (true) {
                try (Socket cliente = servidor.accept(); Scanner lector = new Scanner(cliente.getInputStream(), "UTF-8")) {
                    System.out.println("Documento recibido:");
                    System.out.println(lector.useDelimiter("\\A").hasNext() ? lector.next() : "");
                }
            }
        }
    }
}
