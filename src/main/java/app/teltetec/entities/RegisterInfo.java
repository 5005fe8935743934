/*
 * Declares no fields, so Gson parsing into it keeps no data.
 */
package app.teltetec.entities;

import java.io.Serializable;

public class RegisterInfo implements Serializable {

}
