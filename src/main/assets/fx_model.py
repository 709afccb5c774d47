#!/usr/bin/python3
# Writes fx_model.onnx beside this script: the page-orientation model that FXDetectModel
# (com.quanetro.beidou.ml.fx) loads with OpenCV's Dnn.readNetFromONNX. The trained model is not
# available, so this is its plainest working form, a tiny untrained graph with the same input and
# output:
#   input  "input"  1x3x608x608  (Dnn.blobFromImage of a 608x608 BGR crop, values 0..255)
#   GlobalAveragePool -> 1x3x1x1, the mean of each channel
#   1x1 Conv (8 filters: one linear layer over the three means) -> "scores" 1x8x1x1
# The output stays 4-D because FXDetectModel reads it through Dnn.imagesFromBlob, which takes
# 4-D blobs only; its decode takes the arg-max of the 8 scores (class % 4 = quarter turns,
# class >= 4 = mirrored). The weights are small and fixed (seeded), and the bias makes class 0
# (upright) win for every input, so pictures keep the orientation they were taken in until a
# trained model replaces this file.
# Run with Debian's python3-onnx:  /usr/bin/python3 src/main/assets/fx_model.py
import os

import numpy as np
import onnx
from onnx import TensorProto, helper, numpy_helper

rng = np.random.RandomState(0)
# |weight| <= 1e-4 and channel means <= 255: scores differ by at most 0.16 before the bias of 1.
weight = rng.uniform(-1e-4, 1e-4, size=(8, 3, 1, 1)).astype(np.float32)
bias = np.zeros(8, dtype=np.float32)
bias[0] = 1.0

graph = helper.make_graph(
    [
        helper.make_node("GlobalAveragePool", ["input"], ["mean"]),
        helper.make_node("Conv", ["mean", "weight", "bias"], ["scores"], kernel_shape=[1, 1]),
    ],
    "fx_model",
    [helper.make_tensor_value_info("input", TensorProto.FLOAT, [1, 3, 608, 608])],
    [helper.make_tensor_value_info("scores", TensorProto.FLOAT, [1, 8, 1, 1])],
    [numpy_helper.from_array(weight, "weight"), numpy_helper.from_array(bias, "bias")],
)
model = helper.make_model(graph, producer_name="fx_model.py", opset_imports=[helper.make_opsetid("", 11)])
model.ir_version = 6
onnx.checker.check_model(model)
onnx.save(model, os.path.join(os.path.dirname(os.path.abspath(__file__)), "fx_model.onnx"))
