/*
 * Immutable model holding one content string. equals accepts any Event.Log whose getContent()
 * matches, and hashCode XORs the content hash with 1000003, so a null content throws in both.
 */
package app.model;

import report.CrashlyticsReport.Session.Event;

public final class Log extends Event.Log {
public final String content;
public Log(
String content
, Event.Log.Builder unused
) {
this.content = content;
}
@Override
public String getContent() {
return content; }
@Override
public boolean equals(Object o) {
if (o == this) return true;
return o instanceof Event.Log
&& content.equals(((Event.Log)o).getContent());
}
@Override
public int hashCode() {
return 1000003
^ content.hashCode();
}
@Override
public String toString() { 
return "Log{" + "content=" + content + "}"; } }
