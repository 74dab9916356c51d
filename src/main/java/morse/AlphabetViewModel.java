package morse;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

/** ViewModel exposing the entries of the alphabet table as LiveData. */
public final class AlphabetViewModel extends AndroidViewModel {
  public final LiveData alphabets;

  public AlphabetViewModel(Application application) {
    super(application);
    // Reuses the shared database and fetches the LiveData once per ViewModel.
    alphabets = new AlphabetRepository(application).getAlphabets();
  }
}
