/*
 * Wraps key pair generation in an AsyncOperation. doInBackground generates a pair with the
 * supplied, already initialised generator and keeps it in keyPair, and onPostExecute hands that
 * pair to the callback if one was given.
 */
package app.twofa2;

import app.dialog.AsyncOperation;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

public final class RsaKeyGenerationTask extends AsyncOperation<Void, Void, Void>
{

    public interface KeyPairCallback
    {
        void onKeyPairGenerated(KeyPair keyPair);
    }

    public KeyPairGenerator generator;
    public KeyPair keyPair;
    public KeyPairCallback callback;

    public RsaKeyGenerationTask(KeyPairGenerator generator, KeyPairCallback callback)
    {
        super("RSAKeyGenerationTask");
        this.generator = generator;
        this.callback = callback;
    }


    @Override
    public final Void doInBackground(Void... voids)
    {

        // With the AndroidKeyStore generator this also stores the pair under the alias set in its
        // spec.
        this.keyPair = this.generator.generateKeyPair();

        return null;
    }

    @Override
    public final void onPostExecute(Void aVoid)
    {
        if (this.callback != null)
        {
            this.callback.onKeyPairGenerated(this.keyPair);
        }
    }
}
