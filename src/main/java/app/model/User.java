/*
 * Session user value holding only an identifier, whose equality and hash are based solely on that
 * identifier.
 */
package app.model;

import report.CrashlyticsReport.Session;

public final class User extends Session.User {
public final String identifier;
public User(
String identifier
, Session.User.Builder unused
) {
this.identifier = identifier;
}
@Override
public String getIdentifier() {
return identifier; }
@Override
public boolean equals(Object o) {
if (o == this) return true;
// Equal to any Session.User with an equal identifier, not only this class; a null identifier makes
// equals and hashCode throw.
return o instanceof Session.User
&& identifier.equals(((Session.User)o).getIdentifier());
}
@Override
public int hashCode() {
return 1000003
^ identifier.hashCode();
}
@Override
public String toString() { 
return "User{" + "identifier=" + identifier + "}"; } }
