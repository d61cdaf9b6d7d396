package handlers;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Listens for a failed start of the SMS code retriever. Nothing more is needed then: the user
 * types the code in by hand.
 */
public final class StringComparators implements OnFailureListener {
    @Override
    public void onFailure(@NonNull Exception e) {
    }
}
