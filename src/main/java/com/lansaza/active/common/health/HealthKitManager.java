/*
 * Writes body measurements to the Google Fit history store for the last signed-in Google account.
 * insertDataByGoogleFit checks the account and a stored bind type, writes the weight, then
 * optionally a heart-rate value. Each write builds a one-point raw DataSet owned by this app's
 * package, with a one-second interval ending at the given time in seconds. The set is handed to
 * the HistoryClient, and the result is only logged. The singleton keeps the context and
 * FitnessOptions set by initWithContext.
 */
package com.lansaza.active.common.health;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.tasks.Task;
import com.lansaza.active.bj.util.SPUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class HealthKitManager {

    /**
     * Lazily created in shared() with double-checked locking on the lock object; volatile makes
     * the published instance visible to all threads.
     */
    private static volatile HealthKitManager instance = null;
    private static final Integer lock = 1;
    private Context app_context;
    public static final String TAG = "HealthKit";
    FitnessOptions google_fit_opt = null;
    GoogleApiClient mApiClient = null;
    public static final int GOOGLE_FIT_PERMISSIONS_REQUEST_CODE = 1;

    public static HealthKitManager shared() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new HealthKitManager();
                }
            }
        }
        return instance;
    }

    public void initWithContext(Context c) {
        app_context = c;
        //init health-kit platform
        google_fit_opt = FitnessOptions.builder().addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_WRITE).addDataType(DataType.TYPE_NUTRITION, FitnessOptions.ACCESS_WRITE).build();
    }

    public enum HealthKitPlatform {
        GOOGLE_FIT,
        FITBIT
    }

    public void insertDataByGoogleFit(Context ctx, long timestamp, float data,float bpmValue) {
        // The bind type is read from SPUtils; a value of 2 blocks every write in this method.
        int type = SPUtils.getInstance().getInt("GoogleBindType");
        // Writes happen only when the last signed-in account passes hasPermissions and the bind
        // type is not 2; otherwise the call does nothing.
        if (GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(ctx)) && type != 2) {
            // The weight write is not wrapped in a try, so an exception while building or
            // submitting it reaches the caller and the heart-rate write is skipped.
            insertData(ctx, timestamp, data);
            // A bpm of zero or less means there is no heart-rate sample; only a positive value is
            // written.
            if(bpmValue>0f){
                try {
                    // Exceptions thrown while building or submitting the heart-rate write are
                    // swallowed; failures reported later by the task are only logged by its
                    // listener.
                    insertData(ctx, timestamp, bpmValue, DataType.TYPE_HEART_RATE_BPM,Field.FIELD_BPM);
                } catch (Exception e) {
                    // heart rate insertion failures are ignored
                }
            }
        }
    }

    /**
     * Generic writer: builds a one-point set for the given type and field, submits it and returns
     * the task without waiting.
     */
    private Task<Void> insertData(Context mContext, long timestamp, float bpmValue, DataType type, Field field) {
        // Create a new dataset and insertion request.
        DataSet dataSet = getDataSet(mContext, type, timestamp, bpmValue, field);

        // Invoke the History API with the HistoryClient object and dataset, and
        // return a result
        // The Task returned will contain a successful {@link Void} result in the case the dataset
        // was successfully inserted.
        return Fitness.getHistoryClient(mContext, GoogleSignIn.getLastSignedInAccount(mContext))
                .insertData(dataSet)
                .addOnCompleteListener(
                        task -> {
                            if (task.isSuccessful()) {
                                Log.i(TAG, "Data insert was successful!");
                            } else {
                                Log.i(TAG, "There was a problem inserting the dataset.", task.getException());
                            }
                        });
    }

    private DataSet getDataSet(Context mContext, DataType type, long timestamp, float bpmValue, Field field) {
        // The one-hour window from the current time feeds only the log lines below; the data
        // point's time comes from timestamp.
        Calendar cal = Calendar.getInstance();
        Date now = new Date();
        cal.setTime(now);
        long endTime = cal.getTimeInMillis();
        cal.add(Calendar.HOUR_OF_DAY, -1);
        long startTime = cal.getTimeInMillis();
        Log.i(HealthKitManager.TAG, startTime + "   startTime ");
        Log.i(HealthKitManager.TAG, endTime + "   endTime ");
        Log.i(HealthKitManager.TAG, timestamp + "   mills ");
        // Create a data source
        DataSource dataWeightSource =
                new DataSource.Builder()
                        .setAppPackageName(mContext)
                        .setDataType(type)
                        .setType(DataSource.TYPE_RAW)
                        .build();
        // The source is marked as raw data from this app's package, so Fit attributes the point to
        // this app.
        DataSet dataSet = DataSet.create(dataWeightSource);
        // timestamp is Second, change mills is mill second
        long mills = timestamp * 1000;
        DataPoint dataWeightPoint =
                dataSet.createDataPoint()
                        .setTimeInterval(mills - 1000, mills, TimeUnit.MILLISECONDS);
        // The value is set through the given field, which must belong to the data type, as
        // FIELD_BPM does for heart-rate BPM.
        dataWeightPoint.getValue(field).setFloat(bpmValue);
        dataSet.add(dataWeightPoint);
        return dataSet;
    }

    /**
     * Weight-only overload with the same submission and logging as the generic writer; the set is
     * built by insertFitnessData.
     */
    private Task<Void> insertData(Context mContext, long timestamp, float weight) {
        // Create a new dataset and insertion request.
        DataSet dataSet = insertFitnessData(mContext, timestamp, weight);

        // Invoke the History API with the HistoryClient object and dataset, and
        // return a result
        // The Task returned will contain a successful {@link Void} result in the case the dataset
        // was successfully inserted.
        return Fitness.getHistoryClient(mContext, GoogleSignIn.getLastSignedInAccount(mContext))
                .insertData(dataSet)
                .addOnCompleteListener(
                        task -> {
                            if (task.isSuccessful()) {
                                Log.i(TAG, "Data insert was successful!");
                            } else {
                                Log.i(TAG, "There was a problem inserting the dataset.", task.getException());
                            }
                        });
    }

    /**
     * Only builds a weight data set, in the same way as getDataSet but fixed to the weight type
     * and field; submission happens in insertData.
     */
    private DataSet insertFitnessData(Context mContext, long timestamp, float weight) {
        Calendar cal = Calendar.getInstance();
        Date now = new Date();
        cal.setTime(now);
        long endTime = cal.getTimeInMillis();
        cal.add(Calendar.HOUR_OF_DAY, -1);
        long startTime = cal.getTimeInMillis();
        Log.i(HealthKitManager.TAG, startTime + "   startTime ");
        Log.i(HealthKitManager.TAG, endTime + "   endTime ");
        Log.i(HealthKitManager.TAG, timestamp + "   mills ");
        // Create a data source
        DataSource dataWeightSource =
                new DataSource.Builder()
                        .setAppPackageName(mContext)
                        .setDataType(DataType.TYPE_WEIGHT)
                        .setType(DataSource.TYPE_RAW)
                        .build();
        DataSet dataSet = DataSet.create(dataWeightSource);
        // timestamp is Second, change mills is mill second
        long mills = timestamp * 1000;
        DataPoint dataWeightPoint =
                dataSet.createDataPoint()
                        .setTimeInterval(mills - 1000, mills, TimeUnit.MILLISECONDS);
        dataWeightPoint.getValue(Field.FIELD_WEIGHT).setFloat(weight);
        dataSet.add(dataWeightPoint);
        return dataSet;
    }
}
