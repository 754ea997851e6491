/*
 * Reads the "movie" string extra of the MovieDetailsActivity passed to inject and turns it into a
 * Movie through the router's SerializationService, storing it in the activity's movie field. When
 * no such service is registered, the field is left untouched and only an error is logged.
 */
package com.lorbemex.seedsearch.ui.activitys.search;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorbemex.btmovieiter.Movie;

public class MovieDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call, so each call overwrites the movie
    // field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MovieDetailsActivity substitute = (MovieDetailsActivity)target;
    if (null != serializationService) {
      substitute.movie = serializationService.parseObject(substitute.getIntent().getStringExtra("movie"), new TypeWrapper<Movie>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'movie' in class 'MovieDetailsActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
