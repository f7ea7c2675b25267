// Stand-in for a Firebase Realtime Database error.
package c.d.c.o;

/**
 * Holds no code or message, unlike Firebase's DatabaseError.
 */
public class c_2 {
}
