package com.core.glcore.config;

/** Stand-in for the recorder's shared config: only the flags that this SDK sets and the recorder reads. */
public class MRConfig {
    private boolean forbiddenAudioRecord;
    private boolean personAuthentication;

    public boolean getForbiddenAudioRecord() {
        return forbiddenAudioRecord;
    }

    public void setForbiddenAudioRecord(boolean forbiddenAudioRecord) {
        this.forbiddenAudioRecord = forbiddenAudioRecord;
    }

    public boolean getPersonAuthentication() {
        return personAuthentication;
    }

    public void setPersonAuthentication(boolean personAuthentication) {
        this.personAuthentication = personAuthentication;
    }
}
